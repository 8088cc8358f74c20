// Stands in for R8's "Ld.L_2" (kotlin-reflect's internal type-checker state).
package Ld

abstract class L_2
