/*
 * Holds the label padding constant and an object that forwards calls taking a Composer and changed
 * flags to Compose's own APIs. StyledContent hands its arguments straight to
 * ProvideTextColorAndStyle. DecorationBox casts each slot lambda to a composable lambda and passes
 * everything by name to TextFieldDefaults.DecorationBox, which lays out the text field's
 * decoration.
 */
package app.ui.compose3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.style.ProvideTextColorAndStyle
import lowered.composeIn

/** The horizontal padding around a text field's label where it cuts the outline. */
internal val HorizontalLabelPadding = 4.dp

/** The text fields' composables in their compiled form (arguments, composer, changed flags). */
object PlayerComposables {
    /** Shows [content] in [contentColor] and [textStyle]. */
    fun StyledContent(contentColor: Color, textStyle: TextStyle, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        ProvideTextColorAndStyle(contentColor, textStyle, content, composer, changed)

    /**
     * A text field's decoration around its inner field: label, placeholder, icons, prefix, suffix
     * and supporting text, with the container drawn by [container].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun DecorationBox(
        value: String,
        innerTextField: (Composer, Int) -> Unit,
        visualTransformation: VisualTransformation,
        label: (Composer, Int) -> Unit,
        placeholder: (Composer, Int) -> Unit,
        leadingIcon: (Composer, Int) -> Unit,
        trailingIcon: (Composer, Int) -> Unit,
        prefix: (Composer, Int) -> Unit,
        suffix: (Composer, Int) -> Unit,
        supportingText: (Composer, Int) -> Unit,
        singleLine: Boolean,
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        contentPadding: PaddingValues,
        colors: TextFieldColors,
        container: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        changedExtra: Int,
    ) = composeIn(composer) {
        // Every slot is passed non-null, so each one is handed on as given rather than left out,
        // and the named arguments let the order differ from this method's parameters.
        // visualTransformation lets the decoration judge whether the shown text is empty, for
        // placing the label and placeholder. interactionSource supplies the focus state that
        // drives the label and colours. The container lambda is drawn behind the field, and
        // composeIn receives only the composer.
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField as @Composable () -> Unit,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label as @Composable () -> Unit,
            placeholder = placeholder as @Composable () -> Unit,
            leadingIcon = leadingIcon as @Composable () -> Unit,
            trailingIcon = trailingIcon as @Composable () -> Unit,
            prefix = prefix as @Composable () -> Unit,
            suffix = suffix as @Composable () -> Unit,
            supportingText = supportingText as @Composable () -> Unit,
            colors = colors,
            contentPadding = contentPadding,
            container = container as @Composable () -> Unit,
        )
    }
}
