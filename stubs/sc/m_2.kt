// Stands in for R8's "sc.m_2" (kotlin.Pair).
package sc

typealias m_2<A, B> = Pair<A, B>
