// Stands in for kotlin IntRange (a lazy layout's nearest range) under the name "app.dispatch.StateDispatcher".

package app.dispatch

internal typealias StateDispatcher = kotlin.ranges.IntRange
