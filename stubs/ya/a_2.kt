// Stands in for a Facebook SDK feature class (its statics) under its R8 name; the settings task only names it.
package ya

class a_2
