// Stands in for R8's "Md.f_2" (kotlin-reflect's internal KotlinTypeRefiner).
package Md

abstract class f_2
