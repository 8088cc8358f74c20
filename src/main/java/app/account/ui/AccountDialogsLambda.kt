/*
 * Renders one of several account-related dialog bodies through a single Function2<Composer, Int,
 * Unit> object and picks the body by caseIndex each time invoke runs. Control passes from the
 * caller's composer into invoke and through the skip check. From there it goes into
 * renderComposable, which runs the chosen content lambda on that same composer with a changed
 * value of 0. The two callbacks are the only state; they are fixed at construction and shared by
 * every branch, and which user action each one is wired to depends on the branch. Case 1 re-enters
 * the class by building a case-0 instance, so any change to case 0's layout also shows up inside
 * case 1's frame.
 */
package app.account.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import theme.LocalAppColors
import androidx.compose.material3.IconButton as Material3IconButton
import androidx.compose.material3.Text as Material3Text

/**
 * Holds the two callbacks and the branch selector as read-only properties, so a different branch
 * or callback needs a new instance. caseIndex values 0 to 3 pick named branches, and any other
 * value, negative ones included, falls to the else branch.
 */
class AccountDialogsLambda(
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Receives the active composer and a changed bitmask for this group, returns nothing, and
     * emits UI as a side effect on that composer.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Because caseIndex is a val, one instance renders the same branch on every call.
        when (caseIndex) {
            0 -> {
                // Skips when nothing changed since the last composition.
                if (changed and 0xb == 2 && composer.skipping) {
                    // Worked number: changed = 2 gives 2 and 0xb = 2, so with composer.skipping
                    // true nothing in the group is re-emitted. changed = 0 gives 0 and changed = 3
                    // gives 3, and both fall through to render.
                    composer.skipToGroupEnd()
                } else {
                    // The trailing lambda runs on this same composer and receives changed as 0,
                    // whatever value arrived here.
                    renderComposable(composer) {
                        // Delete-account dialog body, going by its test tags. It stacks a header
                        // row, a message, an outlined confirm button and a cancel button with 24dp
                        // gaps and 16dp padding on every side.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // SpaceBetween pushes the title to the start and the close icon to the
                            // end. The title's 8dp end padding keeps a long title from touching
                            // the icon.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The title is a 20sp bold string resource, aligned to the start.
                                Text(
                                    text = stringResource(2131951901),
                                    modifier =
                                        Modifier
                                            .padding(
                                                end = 8.dp,
                                            ),
                                    color = themeColors().text,
                                    fontSize =
                                        20.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                )
                                // The close icon calls onDismiss, the same callback as the cancel
                                // button below, so the caller cannot tell the two routes apart.
                                IconButton(
                                    onClick = onDismiss,
                                    modifier =
                                        Modifier
                                            .testTag(
                                                "delete_account_dialog_close_icon",
                                            ),
                                    content =
                                        DeleteAccountDialogSlots.closeIcon,
                                )
                            }
                            // The message fills the width so its start alignment lines up with the
                            // title's left edge.
                            Text(
                                text = stringResource(2131951652),
                                modifier =
                                    Modifier.fillMaxWidth(),
                                color = themeColors().text,
                                fontSize =
                                    16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                            )
                            // Confirm calls onConfirm. The disabled colors repeat the enabled ones
                            // (transparent background, accent content), so the button looks the
                            // same in either state, and the 1dp accent border gives it the
                            // outlined look.
                            ActionButton(
                                stringResource(2131951869),
                                Modifier.fillMaxWidth(),
                                true,
                                false,
                                false,
                                colors =
                                    ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Transparent,
                                        contentColor = themeColors().accent,
                                        disabledBackgroundColor = Color.Transparent,
                                        disabledContentColor = themeColors().accent,
                                    ),
                                border = BorderStroke(1.dp, themeColors().accent),
                                onClick = onConfirm,
                                testTag = "delete_account_dialog_confirm_button",
                            )
                            // Cancel is fixed at 56dp tall and calls onDismiss. Its label comes
                            // from DeleteAccountDialogSlots.cancelButtonContent rather than from a
                            // text argument.
                            DialogButton(
                                onClick = onDismiss,
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .height(
                                            height = 56.dp,
                                        ).testTag(
                                            "delete_account_dialog_cancel_button",
                                        ),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                                content = DeleteAccountDialogSlots.cancelButtonContent,
                            )
                        }
                    }
                }
            }

            // Case 1 adds only a rounded frame around case 0 and has no content of its own.
            1 -> {
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    renderComposable(composer) {
                        // Uses 24dp outer padding and a 24dp corner radius, filled with the
                        // surface color that LocalAppColors provides at the point where this runs.
                        Surface(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(24.dp),
                            shape = RoundedCornerShape(24.dp),
                            color = LocalAppColors.current.surface,
                        ) {
                            // A fresh case-0 instance is built on each pass with the same
                            // callbacks and invoked with changed 0. Since 0 and 0xb is 0, not 2,
                            // the inner content never takes its skip branch and is re-emitted
                            // whenever this Surface content runs.
                            AccountDialogsLambda(onConfirm, onDismiss, 0).invoke(currentComposer, 0)
                        }
                    }
                }
            }

            // Proceed-to-login dialog body, going by its test tags. It is built from Material 3
            // Text and IconButton plus the app's PrimaryButton and SecondaryButton.
            2 -> {
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    renderComposable(composer) {
                        // Pads only horizontally by 16dp, unlike case 0's padding on all sides;
                        // the gaps stay at 24dp.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The title is 18sp bold, slightly smaller than case 0's 20sp, and
                                // colored from LocalAppColors.
                                Material3Text(
                                    text = stringResource(2131952507),
                                    modifier =
                                        Modifier
                                            .padding(
                                                end = 8.dp,
                                            ),
                                    color = LocalAppColors.current.text,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                )
                                // Close calls onDismiss, as does the secondary button, so both
                                // dismissal routes reach the same callback.
                                Material3IconButton(
                                    onClick = onDismiss,
                                    modifier =
                                        Modifier.testTag(
                                            "proceed_to_login_dialog_close_button",
                                        ),
                                    content = ProceedToLoginDialogSlots.closeIcon,
                                )
                            }
                            // No textAlign is passed, so the message takes Material3Text's default
                            // alignment.
                            Material3Text(
                                text = stringResource(2131951935),
                                modifier =
                                    Modifier.fillMaxWidth(),
                                color = LocalAppColors.current.text,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                            )
                            // The primary button is this branch's only route to onConfirm.
                            PrimaryButton(
                                text = stringResource(2131952117),
                                onClick = onConfirm,
                                modifier =
                                    Modifier.fillMaxWidth(),
                                testTag = "proceed_to_login_dialog_login_signup_button",
                            )
                            SecondaryButton(
                                text = stringResource(2131951721),
                                onClick = onDismiss,
                                testTag = "proceed_to_login_dialog_cancel_button",
                                modifier =
                                    Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }

            // Case 3 hands both callbacks to ErrorDialog unchanged, with null as its first
            // argument, and all of its layout lives there.
            3 -> {
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    renderComposable(composer) {
                        ErrorDialog(
                            null,
                            onConfirm,
                            onDismiss,
                        )
                    }
                }
            }

            else -> {
                // Same skip check as the other branches: masked value 2 with a skipping composer
                // keeps the previous output.
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    renderComposable(composer) {
                        // The else branch emits a centered text and a row without a Column or Row
                        // of its own, so their placement is decided by whatever layout the caller
                        // invokes this content in.
                        Text(
                            text =
                                stringResource(
                                    2131951712,
                                ),
                            color = themeColors().text,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                        // Three texts sit 4dp apart: a link, a plain text, then a second link.
                        Row(
                            horizontalArrangement =
                                Arrangement.spacedBy(
                                    4.dp,
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // In this branch onConfirm serves as the terms-of-service link
                            // handler, per its test tag. remember keyed on onConfirm returns the
                            // same click lambda across recompositions until a different onConfirm
                            // arrives, so clickable receives an equal argument each time.
                            Text(
                                text =
                                    stringResource(
                                        2131952548,
                                    ),
                                modifier =
                                    Modifier
                                        .clickable(
                                            onClick =
                                                remember(onConfirm) {
                                                    { onConfirm() }
                                                },
                                        )
                                        .testTag(
                                            "phone_number_terms_of_service_tb",
                                        ),
                                color = themeColors().link,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Text(
                                text =
                                    stringResource(
                                        2131951667,
                                    ),
                                color = themeColors().text,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                            )
                            // The same pattern, keyed on onDismiss, which here backs the
                            // privacy-policy link per its test tag. Both links use
                            // themeColors().link and bold weight to stand apart from the
                            // normal-weight middle text.
                            Text(
                                text =
                                    stringResource(
                                        2131952409,
                                    ),
                                modifier =
                                    Modifier
                                        .clickable(
                                            onClick =
                                                remember(onDismiss) {
                                                    { onDismiss() }
                                                },
                                        )
                                        .testTag(
                                            "phone_number_privacy_policy_tb",
                                        ),
                                color = themeColors().link,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Runs a composable lambda directly on the given composer, the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
internal fun renderComposable(
    composer: Composer,
    content: @Composable () -> Unit,
) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
