package app.core

/**
 * The navigation action of the settings and profile screens, bound to the navigators it uses
 * (the detail navigator, its kind, the content navigator, the search state); as the settings'
 * effect handler it opens the route a settings effect asks for.
 */
class NavigationAction(vararg args: Any?) : app.navigation2.GraphAction(*args), app.effect.EffectHandler {
    override fun handle(effect: Any?) {
        if (effect is app1001.common.feature.more_screen.SettingsEffect.Navigate) (args[2] as app.main.ContentNavigator).push(effect.route)
    }
}
