package ads

/**
 * The video ad player, made by [factory] on first use: [initialize] makes it ahead of time and
 * [getValue] gives it.
 */
class LazyVideoAdPlayer(factory: () -> Any) {
    private val player = lazy(factory)

    fun initialize() {
        player.value
    }

    fun getValue(): Any = player.value
}
