// Stands in for an R8-renamed library text type: a CharSequence with its own spans.
package B1

abstract class g_2 : CharSequence
