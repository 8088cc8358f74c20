/*
 * A zero-argument lambda whose _kind picks one action on the held ComposeState. It can build an
 * ItemsSourceImpl or ItemsContent from the stored function or call a stored factory. It can also
 * read the value as a Boolean, list, AuthState login flag or ScreenState. Or it can write true,
 * false or the negated Boolean. Write kinds return Unit and are used for their side effect. Every
 * kind except 9 needs value to be non-null and throws through !! otherwise.
 */
package app.ui

import app.state.ScreenState
import app.runtime.ComposeState
import app.ui.defaults.DefaultsHolder
import app.ui.items.ItemsContent
import app.ui.touch.LazyItemProvider
import app.ui.video.BufferedVideo
import app.ui.video.TaggedVideo
import app1001.common.domain.model.AuthState
import kotlin.jvm.internal.Lambda

class StateUpdateLambda(
    @JvmField val value: ComposeState?, @JvmField val _kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val state = value
        return when (_kind) {
            0 -> ItemsSourceImpl(state!!.value as Function1<*, *>)
            1 -> ItemsContent(state!!.value as Function1<*, *>)
            // The state must hold a () -> Any? function. Its result is cast to a nullable
            // LazyItemProvider, so a null result passes through.
            2 -> (state!!.value as () -> Any?).invoke() as LazyItemProvider?
            3 -> Unit.also { state!!.value = false }
            4 -> {
                val defaults = DefaultsHolder.value
                val _key = state!!.value as TaggedVideo
                // Keeps the TAG of the current TaggedVideo and replaces it with a new instance
                // whose buffer is BufferedVideo.None.
                Unit.also { state.value = TaggedVideo(_key.TAG, BufferedVideo.None) }
            }
            5 -> (state!!.value as AuthState).isLoggedIn
            6 -> Unit.also { state!!.value = false }
            7 -> Unit.also { state!!.value = false }
            8 -> Unit.also { state!!.value = true }
            // This is the only kind that accepts a null holder. It returns null in that case, and
            // also when the state itself holds null.
            9 -> state?.value as List<*>?
            10 -> state!!.value as Boolean
            // The stored value must be a Boolean, which is flipped: true becomes false and false
            // becomes true.
            11 -> Unit.also { state!!.value = !(state.value as Boolean) }
            12 -> Unit.also { state!!.value = false }
            13 -> Unit.also { state!!.value = false }
            14 -> Unit.also { state!!.value = false }
            15 -> Unit.also { state!!.value = true }
            16 -> state!!.value as ScreenState?
            17 -> Unit.also { state!!.value = false }
            18 -> Unit.also { state!!.value = false }
            19 -> Unit.also { state!!.value = false }
            20 -> Unit.also { state!!.value = false }
            // This is the same toggle as kind 11, and it relies on the same Boolean requirement.
            21 -> Unit.also { state!!.value = !(state.value as Boolean) }
            22 -> Unit.also { state!!.value = true }
            23 -> Unit.also { state!!.value = false }
            24 -> Unit.also { state!!.value = false }
            25 -> Unit.also { state!!.value = true }
            26 -> Unit.also { state!!.value = false }
            27 -> Unit.also { state!!.value = false }
            // Any _kind above 28 or below 0 falls to the else branch and writes false.
            28 -> Unit.also { state!!.value = true }
            else -> Unit.also { state!!.value = false }
        }
    }
}
