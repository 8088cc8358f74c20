// Stands in for R8's "ed.b_2" (kotlin-reflect's internal LookupTracker).
package ed

interface b_2
