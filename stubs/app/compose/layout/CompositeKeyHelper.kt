// Stands in for Compose runtime's compiled key-hash update, under the invented name "app.compose.layout.CompositeKeyHelper" (the same call as app.util.KeySetters).
package app.compose.layout

typealias CompositeKeyHelper = app.util.KeySetters
