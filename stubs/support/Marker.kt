// Stands in for an interface that R8 merged into app.text.TextMetrics (no members of it survive).
package support

interface Marker
