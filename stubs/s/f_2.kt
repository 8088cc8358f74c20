// Stands in for an R8-renamed library class that the merged class builds with a count.
package s

class f_2(val a: Int)
