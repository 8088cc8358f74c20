// Stands in for an event callback (a plain function) under the name "app.main.ActionHandler".

package app.main

internal typealias ActionHandler = (Any?) -> Any?
