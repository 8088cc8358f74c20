// Stands in for R8's "R.h_2" (material-ripple RippleAlpha): d the pressed alpha.
package R

class h_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
