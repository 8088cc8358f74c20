// Stands in for R8's "L3.K_2" (navigation NavController): u its back-press flag, w the update of its back-press callback.
package L3

import androidx.navigation.NavController

var NavController.u: Boolean
    get() = NavController::class.java.getDeclaredField("enableOnBackPressedCallback").apply { isAccessible = true }.getBoolean(this)
    set(value) = NavController::class.java.getDeclaredField("enableOnBackPressedCallback").apply { isAccessible = true }.setBoolean(this, value)

fun NavController.w() {
    NavController::class.java.getDeclaredMethod("updateOnBackPressedCallbackEnabled").apply { isAccessible = true }.invoke(this)
}
