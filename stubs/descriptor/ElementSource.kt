// Stands in for kotlin-reflect's source element (SourceElement), under the name the app's code gives it.
package descriptor

interface ElementSource
