package app.player.compose

/** A player-screen button's click (kind 8: skip intro): runs [callback]. */
class PlayerAction(@JvmField val callback: () -> Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
