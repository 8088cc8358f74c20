package app.functions

import callback.Callback2
import kotlin.jvm.internal.Lambda

/**
 * Construction throws ClassCastException unless the callback is also a Lambda.
 */
abstract class FunctionHolder (callback: Callback2){
    val function = callback as Lambda<*>
}
