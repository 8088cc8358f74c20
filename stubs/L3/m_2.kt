// Stands in for R8's "L3.m_2" (navigation's lifecycle observer on the host's owner); h is a back stack entry's lifecycle, c removes an observer from it.
package L3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

val NavBackStackEntry.h: Lifecycle get() = lifecycle

fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)
