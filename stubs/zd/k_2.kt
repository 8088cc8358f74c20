// Stands in for R8's "zd.k_2" (kotlin-reflect's internal IntValue).
package zd

class k_2(value: Int) : g_2(value)
