// Stands in for Compose runtime's Composer under the name "runtime.ComposerState" (its skipping and group calls are in SlotComposer.kt).
package runtime

typealias ComposerState = androidx.compose.runtime.Composer
