// Stands in for R8's "Wc.f_2" (kotlin-reflect's ClassKind).
package Wc

typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
