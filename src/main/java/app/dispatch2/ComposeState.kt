package app.dispatch2

/** The handler a downloads list hands each row's action to (see app.di.factory.ActionHandler). */
typealias ComposeState = app.di.factory.ActionHandler
