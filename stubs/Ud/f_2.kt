// Stands in for R8's "Ud.f_2" (kotlin-reflect's SmartList).
package Ud

typealias f_2<E> = kotlin.reflect.jvm.internal.impl.utils.SmartList<E>
