package app.middlewareui

import androidx.lifecycle.ViewModel
import app.bridge.MiddlewareBridge
import app.compat.ValueHolder
import app.shared.SharedAction

/** The middleware screen's view model, over a middleware action and three bridges. Nothing calls its members yet: it holds its arguments and does nothing more. */
class MiddlewareViewModel(
    val middlewareAction: SharedAction<ValueHolder>,
    val firstBridge: MiddlewareBridge,
    val secondBridge: MiddlewareBridge,
    val thirdBridge: MiddlewareBridge,
) : ViewModel()
