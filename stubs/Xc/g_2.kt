// Stands in for R8's "Xc.g_2" (kotlin-reflect's internal Annotations.Companion): a the empty annotations.
package Xc

object g_2 {
    @JvmField val a: h_2 = i_2(emptyList(), 0)
}
