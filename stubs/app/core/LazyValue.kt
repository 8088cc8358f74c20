// Stands in for kotlin Lazy under the name "app.core.LazyValue".
package app.core

internal typealias LazyValue = kotlin.Lazy<*>
