// Stands in for R8's "h1.i_2" (an unidentified library's layout anchor, of the kind an anchor holder links to).
package h1

open class i_2 : h_2()
