// Stands in for Compose's MutableInteractionSource (the presses and drags of a slider), R8-renamed.
package input

typealias CollectSliderState = androidx.compose.foundation.interaction.MutableInteractionSource
