// Stands in for java.lang.AutoCloseable, under the name the app's code gives it.
package app.cast2

typealias SetSelectionCommand = AutoCloseable
