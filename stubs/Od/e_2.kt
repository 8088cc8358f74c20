// Stands in for R8's "Od.e_2" (kotlin-reflect's internal type marker).
package Od

interface e_2
