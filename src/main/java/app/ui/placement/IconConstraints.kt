package app.ui.placement

/**
 * The constrain block of a trailing icon. Its receiver is ConstraintLayout's constrain scope,
 * which this build has no library for, so it records nothing.
 */
class IconConstraints : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit

    companion object {
        @JvmField
        val INSTANCE = IconConstraints()
    }
}
