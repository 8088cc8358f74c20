package app.player

/** A fixed event handed to a view model's [onEvent], chosen by [kind]: 13 the account settings' sign-out. */
class BoundEventAction(private val onEvent: (Nothing) -> Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            13 -> (onEvent as (Any?) -> Any?).invoke(app.settings.SettingsEvent.Logout)
        }
    }
}
