// Stands in for a back-press callback (a plain function) under the name "app.navigation2.BackAction".

package app.navigation2

internal typealias BackAction = () -> Any?
