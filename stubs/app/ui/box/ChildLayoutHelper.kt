// Stands in for foundation-layout's WindowInsetsHolder under the name "ChildLayoutHelper": refCount is its private accessCount, attachListener its private insets listener.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
package app.ui.box

import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder

typealias ChildLayoutHelper = WindowInsetsHolder

private fun holderField(name: String) =
    WindowInsetsHolder::class.java.getDeclaredField(name).apply { isAccessible = true }

var WindowInsetsHolder.refCount: Int
    get() = holderField("accessCount").getInt(this)
    set(value) = holderField("accessCount").setInt(this, value)

val WindowInsetsHolder.attachListener: View.OnAttachStateChangeListener
    get() = holderField("insetsListener").get(this) as View.OnAttachStateChangeListener
