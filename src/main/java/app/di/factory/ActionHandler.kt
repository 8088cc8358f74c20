package app.di.factory

/** Takes the events and items that a screen hands on (a date to move to, a download to act on). */
typealias ActionHandler = (Any?) -> Any?
