/*
 * Renders a ContentCard through a Function2<Composer, Int, Unit> object and chooses one of two
 * SlotContents slots by caseIndex; both branches give the card the same onClick. It reuses
 * renderComposable to run the card on the caller's composer with changed 0.
 */
package app.account.ui

import androidx.compose.runtime.Composer
import app.ui.common.ContentCard

/**
 * caseIndex 0 picks firstContent, and every other value, negative ones included, picks
 * secondContent.
 */
class SlotContentLambda(
    val onClick: () -> Unit,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (caseIndex) {
            0 -> {
                // Skips when nothing changed since the last composition.
                if (changed and 0xb == 2 && composer.skipping) {
                    // changed = 2 with a skipping composer keeps the previous card; any other
                    // masked value re-emits it.
                    composer.skipToGroupEnd()
                } else {
                    renderComposable(composer) {
                        ContentCard(
                            onClick = onClick,
                            content = SlotContents.firstContent,
                        )
                    }
                }
            }

            else -> {
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    renderComposable(composer) {
                        ContentCard(
                            onClick = onClick,
                            content = SlotContents.secondContent,
                        )
                    }
                }
            }
        }
    }
}
