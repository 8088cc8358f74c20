package app.ui.constraints

/**
 * Constrain blocks placed against [reference]; [kind] selects which block. The block's receiver
 * is ConstraintLayout's constrain scope, which this build has no library for, so the blocks
 * record nothing.
 */
class ConstraintLambda(val reference: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
