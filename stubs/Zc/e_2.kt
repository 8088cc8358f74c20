// Stands in for R8's "Zc.e_2" (kotlin-reflect's internal declaration descriptor).
package Zc

abstract class e_2
