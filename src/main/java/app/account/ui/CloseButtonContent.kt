/*
 * Collects composable slot lambdas, most of them close icons drawn from the close drawable, plus
 * two dropdown text labels for done and cancel. The icon lambdas differ only in which helper draws
 * them, their content description, whether they fix a 24dp size, and which tint they take. Each
 * lambda calls painterResource or reads LocalAppColors when it runs, so it must be invoked inside
 * composition. Several fields have identical bodies, so a caller can switch between them with no
 * visible change.
 */
package app.account.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.strings.ResourceStrings
import app.ui.box.InputFieldUtils
import app.ui.icons.IconVectors
import theme.AppColors
import theme.LocalAppColors
import app.ui.widgets.DropdownItemUtils
import app.ui.widgets.MessageItemUtils

object CloseButtonContent {
    /**
     * Same body as contentVariant6 and contentVariant0: IconComposable with a literal description
     * and the theme icon tint.
     */
    val contentVariant3: @Composable () -> Unit = {
        MessageItemUtils.IconComposable(
            painterResource(R.drawable.close),
            contentDescription = "close_icon",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    /**
     * Same body as contentVariant5, 7, 13 and 15: InputFieldUtils.Icon with the literal
     * description Close at 24dp.
     */
    val contentVariant4: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    val contentVariant5: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    val contentVariant6: @Composable () -> Unit = {
        MessageItemUtils.IconComposable(
            painterResource(R.drawable.close),
            contentDescription = "close_icon",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    val contentVariant7: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    /**
     * Draws IconVectors.defaultIcon instead of the close drawable and passes no description. It
     * takes the fixed AppColors.iconColor, so its tint does not follow LocalAppColors.
     */
    val contentVariant8: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            IconVectors.defaultIcon(),
            contentDescription = null,
            tint = AppColors.iconColor,
        )
    }

    /**
     * Only close icon whose description comes from getOverridableString rather than a literal. It
     * uses the text tint instead of the icon tint and sets no size.
     */
    val contentVariant9: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = ResourceStrings.getOverridableString(R.string.close),
            tint = LocalAppColors.current.textTint(),
        )
    }

    /**
     * Has no size modifier, so the size is whatever IconComposable uses by default.
     */
    val contentVariant11: @Composable () -> Unit = {
        MessageItemUtils.IconComposable(
            painterResource(R.drawable.close),
            contentDescription = "close",
            tint = LocalAppColors.current.iconTint(),
        )
    }

    /**
     * Also unsized, and without a tint argument the icon keeps IconComposable's own tint.
     */
    val contentVariant12: @Composable () -> Unit = {
        MessageItemUtils.IconComposable(
            painterResource(R.drawable.close),
            contentDescription = "close",
        )
    }

    val contentVariant13: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    /**
     * Same helper and size as contentVariant4, but with the close_icon description that the
     * MessageItemUtils variants use.
     */
    val contentVariant14: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = "close_icon",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    val contentVariant0: @Composable () -> Unit = {
        MessageItemUtils.IconComposable(
            painterResource(R.drawable.close),
            contentDescription = "close_icon",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    val contentVariant15: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }

    /**
     * This lambda and the next render text through DropdownItemText instead of an icon, and fetch
     * their strings when composed.
     */
    val contentVariant2: @Composable () -> Unit = {
        DropdownItemUtils.DropdownItemText(ResourceStrings.getOverridableString(R.string.done))
    }

    val contentVariant1: @Composable () -> Unit = {
        DropdownItemUtils.DropdownItemText(ResourceStrings.getOverridableString(R.string.cancel))
    }

    val contentVariant10: @Composable () -> Unit = {
        InputFieldUtils.Icon(
            painterResource(R.drawable.close),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint(),
        )
    }
}
