// Stands in for an R8-merged Facebook SDK request callback class; kind 2 takes the cloudbridge settings answer (none comes here).
package Aa

class n_2(private val kind: Int)
