// Stands in for Compose runtime's Composer calls (its skipping, group and locals calls) in the forms the app's code makes them.
package runtime

import androidx.compose.runtime.Composer

fun Composer.isSkipping(): Boolean = skipping

fun Composer.skipGroup() = skipToGroupEnd()

fun Composer.hasChanged(value: Any?): Boolean = changed(value)

fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends the current group; [node] tells a node group (ended with endNode) from a replace group. */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The current value of [local] (what reading it in a composable gives). */
fun <T> Composer.readLocal(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** currentCompositionLocalMap */
fun Composer.localMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** currentCompositionLocalMap, under its other name. */
fun Composer.currentLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** changed(value) for an int. */
fun Composer.changedInt(value: Int): Boolean = changed(value)
