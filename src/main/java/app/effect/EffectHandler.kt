package app.effect

/** Carries out a screen's effect (a navigation, a message) in the screen's host. */
fun interface EffectHandler {
    fun handle(effect: Any?)
}
