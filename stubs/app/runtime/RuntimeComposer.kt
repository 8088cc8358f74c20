// Stands in for Compose runtime's Composer calls in the forms compiled code makes them (ComposerImpl's skipping, group and node calls).
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

fun Composer.isSkipping(): Boolean = skipping

/** Opens a group under [key] (the composer's plain group, as a replaceable group). */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends the current group; [isNode] tells a node group (ended with endNode) from a plain group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The composition locals in scope, as a layout node takes them. */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
