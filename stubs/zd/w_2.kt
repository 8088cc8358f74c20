// Stands in for R8's "zd.w_2" (kotlin-reflect's internal StringValue).
package zd

class w_2(value: String) : g_2(value)
