// Stands in for R8's "Ge.j_2" (Kotlin's bound function reference, kotlin.jvm.internal.CallableReference): h its bound receiver.
package Ge

open class j_2(@JvmField val h: Any?)
