package app.functions

import callback.Callback2
import kotlin.jvm.internal.p

/**
 * Construction throws ClassCastException unless the callback is also a p.
 */
abstract class FunctionHolder (callback: Callback2){
    val function = callback as p
}
