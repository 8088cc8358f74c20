/*
 * A do-nothing callable that only carries an integer kind, with shared instances for kinds 0 and
 * 1.
 */
package app.player3

class AdPlaybackState(val kind: Int) : () -> Unit {

    override fun invoke() {}

    companion object {
        @JvmField
        val NO_OP_FIRST = AdPlaybackState(0)

        @JvmField
        val NO_OP_DEFAULT = AdPlaybackState(1)
    }
}
