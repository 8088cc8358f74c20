// Stands in for a Facebook SDK feature class under its R8 name; the settings task only names it.
package Ga

class e_2
