package app.compose.effects

import android.view.ViewTreeObserver

/** A pre-draw listener put on a view's tree observer and taken off again when its effect is disposed. */
interface ViewPreDrawListener : ViewTreeObserver.OnPreDrawListener
