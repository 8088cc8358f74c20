// Stands in for Compose's packed sp text units under the name "support.TextUnits" (units.TextUnits has them).
package support

typealias TextUnits = units.TextUnits
