// Stands in for R8's "ub.l" (ktor HttpHeaders helpers): a is the set of headers whose values are never joined.
package ub

object l {
    @JvmField val a: Set<String> = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
