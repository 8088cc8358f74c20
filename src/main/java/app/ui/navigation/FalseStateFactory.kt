/*
 * Returns a new MutableState holding false on every call, from a single shared function object.
 */
package app.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : (() -> MutableState<Boolean>) {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)

}
