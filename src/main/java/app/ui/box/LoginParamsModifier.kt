package app.ui.box

import androidx.compose.ui.Modifier

/** The parameters of a tracked view's registration (its window, listeners and touch interceptor). */
typealias LoginParams = app.render.LoginParams

/** A modifier element that carries [params] with the element it is set on. */
class LoginParamsModifier(@JvmField val params: LoginParams) : Modifier.Element
