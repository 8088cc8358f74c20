package handlers

import kotlin.jvm.internal.Lambda

/**
 * A clickable text's click: runs [action] whichever character offset was clicked. Both kinds (1 the
 * first link, 2 the second) call it the same way; kind only tells the instances apart.
 */
class ClickHandler(private val action: () -> Any?, private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(offset: Any?) {
        when (kind) {
            1 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
    }
}
