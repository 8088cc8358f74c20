package app.ui.defaults

/**
 * Holds the defaults the ui reads at call time; null until something puts them in.
 */
object DefaultsHolder {
    @JvmField
    var value: Any? = null
}
