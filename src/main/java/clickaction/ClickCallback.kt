package clickaction

/** What a tap runs. */
typealias ClickCallback = () -> Unit
