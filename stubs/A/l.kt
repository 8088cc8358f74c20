// Stands in for R8's "A.l" (Compose foundation MutableInteractionSource).
package A

typealias l = androidx.compose.foundation.interaction.MutableInteractionSource

/** tryEmit */
fun androidx.compose.foundation.interaction.MutableInteractionSource.b(
    interaction: androidx.compose.foundation.interaction.Interaction,
): Boolean = tryEmit(interaction)
