// Stands in for Compose runtime's Composer (ComposerImpl, as compiled code casts it to restart a group) under the name "app.runtime.RestartableComposer".
package app.runtime

typealias RestartableComposer = androidx.compose.runtime.Composer
