// Stands in for R8's "V.p" (Compose runtime ComposerImpl): a typealias to Composer and its one-letter members.
@file:JvmName("ComposerExt")
package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

typealias p = Composer

/** skipping */
fun Composer.A(): Boolean = skipping
/** skipToGroupEnd */
fun Composer.N() = skipToGroupEnd()
/** startReplaceGroup */
fun Composer.T(key: Int) = startReplaceGroup(key)
/** startReplaceableGroup */
fun Composer.U(key: Int) = startReplaceableGroup(key)
/** end(isNode): endNode, or the end of a replace(able) group */
fun Composer.r(isNode: Boolean) { if (isNode) endNode() else endReplaceGroup() }
/** startReusableNode */
fun Composer.X() = startReusableNode()
/** inserting */
val Composer.O: Boolean get() = inserting
/** createNode */
fun <T> Composer.l(factory: () -> T) = createNode(factory)
/** useNode */
fun Composer.g0() = useNode()
/** rememberedValue */
fun Composer.J(): Any? = rememberedValue()
/** updateRememberedValue */
fun Composer.d0(value: Any?) = updateRememberedValue(value)
/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)
/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)
/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
/** changed(Long) */
fun Composer.e(value: Long): Boolean = changed(value)
/** consume */
@Suppress("UNCHECKED_CAST")
fun Composer.k(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)
/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
/** compoundKeyHash */
val Composer.P_2: Int get() = compoundKeyHash
