// Stands in for R8's "r2.p" (an unidentified library's parse failure).
package r2

class p : Exception()
