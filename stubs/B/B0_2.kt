// Stands in for R8's "B.B0_2" (foundation-layout WindowInsets' companion): a is WindowInsets.Companion.
package B

object B0_2 {
    @JvmField val a: androidx.compose.foundation.layout.WindowInsets.Companion = androidx.compose.foundation.layout.WindowInsets.Companion
}
