// Stands in for R8's "D3.b_2" (a library holder, unidentified): c the object it holds.
package D3

class b_2(@JvmField val c: Any?)
