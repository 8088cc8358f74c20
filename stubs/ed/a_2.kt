// Stands in for R8's "ed.a_2" (kotlin-reflect's internal LookupLocation).
package ed

interface a_2
