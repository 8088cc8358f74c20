/*
 * Renders one of several text rows for a details screen, choosing the layout by the integer
 * variant, and every branch covers its text with a placeholder while showPlaceholder is true.
 * Variants 0, 1, 4 and 5, and any other value, go through titleLabel, each with a different string
 * resource. Variants 2 and 3 draw the text directly and emit nothing at all when the text is
 * empty.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalAppColors
import app.ui.label.titleLabel
import app.ui.text.DescriptionText
import com.google.accompanist.placeholder.material.placeholder

// Renders one of the labelled detail rows, selected by variant.
class PlaceholderTextContent(
    private val variant: Int,
    private val text: String,
    private val showPlaceholder: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Modifier.run {
            when (variant) {
                0 -> titleLabel(text, 2131952412, showPlaceholder)
                1 -> {
                    // Variant 1 is the only titleLabel branch that adds a spacer beneath its row.
                    titleLabel(text, 2131951727, showPlaceholder)
                    Spacer(Modifier.height(Spacing.labelBottom))
                }
                2 -> {
                    // An empty text also skips the top spacer and the trailing 8dp spacer, so no
                    // gap is left behind.
                    if (text.length > 0) {
                        Spacer(Modifier.height(Spacing.titleTop))
                        // Centred body text in the primary text colour at 80% opacity, padded on
                        // both sides.
                        Text(
                            text = text,
                            modifier = Modifier.padding(horizontal = Spacing.horizontal).placeholder(
                                visible = showPlaceholder,
                                color = LocalAppColors.current.placeholderColor.copy(alpha = 0.5F)
                            ),
                            color = LocalAppColors.current.textPrimary.copy(alpha = 0.8F),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1,
                        )
                        // Fixed 8dp gap below the centred text, present only when the text is
                        // non-empty.
                        Spacer(Modifier.fillMaxWidth().height(8.dp))
                    }
                }
                3 -> {
                    if (text.length > 0) {
                        // Both branches below carry the test tag details_description, so tests
                        // find the description at any screen width.
                        Spacer(Modifier.height(Spacing.descriptionTop))
                        // Screens up to 904dp wide use DescriptionText, wider ones a two-line Text.
                        if (LocalConfiguration.current.screenWidthDp <= 904) {
                            DescriptionText(
                                Modifier.fillMaxWidth()
                                    .testTag("details_description")
                                    .padding(horizontal = Spacing.horizontal)
                                    .placeholder(
                                        visible = showPlaceholder,
                                        color = LocalAppColors.current.placeholderColor.copy(alpha = 0.5F)
                                    ),
                                text
                            )
                        } else {
                            // Unlike the other branches, this placeholder uses textSecondary at
                            // full opacity rather than placeholderColor at 0.5 alpha, and text
                            // longer than two lines is cut with an ellipsis.
                            Text(
                                text = text,
                                modifier = Modifier.fillMaxWidth()
                                    .testTag("details_description")
                                    .padding(horizontal = Spacing.horizontal)
                                    .placeholder(
                                        visible = showPlaceholder,
                                        color = LocalAppColors.current.textSecondary
                                    ),
                                color = LocalAppColors.current.textSecondary,
                                fontSize = 18.sp,
                                lineHeight = 28.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.body1,
                            )
                        }
                    }
                }
                // Variants 4 and 5 and the fallback differ from variant 0 only in the string
                // resource handed to titleLabel.
                4 -> titleLabel(text, 2131951905, showPlaceholder)
                5 -> titleLabel(text, 2131952410, showPlaceholder)
                else -> titleLabel(text, 2131951890, showPlaceholder)
            }
        }
    }
}
