// Stands in for the Facebook SDK's request callback that deletes sent reports, under its R8 name.
package Oa

class b_2(val reports: List<Na.d_2>, val kind: Int)
