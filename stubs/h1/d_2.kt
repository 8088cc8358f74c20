// Stands in for R8's "h1.d_2" (an unidentified library's anchor link): the owner, the anchor, two margins and the R8 kind.
package h1

class d_2(@JvmField val a: g_2, @JvmField val b: h_2, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Int)
