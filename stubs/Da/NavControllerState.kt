// Stands in for the NavController state that R8's navigation-compose saver restores (Da.m_2.r's controller): a its context, d the navigator state, e the back stack, m the saved back stacks, l_2 the back stack ids, f whether the deep link was handled.
package Da

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController

private fun field(name: String) = NavController::class.java.getDeclaredField(name).apply { isAccessible = true }

val NavController.a: Context get() = context

var NavController.d: Bundle?
    get() = field("navigatorStateToRestore").get(this) as Bundle?
    set(value) = field("navigatorStateToRestore").set(this, value)

var NavController.e: Array<Parcelable>?
    @Suppress("UNCHECKED_CAST") get() = field("backStackToRestore").get(this) as Array<Parcelable>?
    set(value) = field("backStackToRestore").set(this, value)

@Suppress("UNCHECKED_CAST")
val NavController.m: MutableMap<String, Any?> get() = field("backStackStates").get(this) as MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
val NavController.l_2: MutableMap<Int, String?> get() = field("backStackMap").get(this) as MutableMap<Int, String?>

var NavController.f: Boolean
    get() = field("deepLinkHandled").getBoolean(this)
    set(value) = field("deepLinkHandled").setBoolean(this, value)
