/*
 * Holds composable label lambdas for dropdown row items. Each one resolves its string resource
 * when the lambda runs during composition and passes the text to DropdownItemText. A caller picks
 * a label by field and passes it where a RowScope content slot is expected.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R
import app.strings.ResourceStrings
import androidx.compose.foundation.layout.RowScope
import theme.LocalAppColors
import app.ui.widgets.DropdownItemUtils

/**
 * Every label lambda has RowScope as its receiver and renders its text from
 * getOverridableString.
 */
object ButtonLabelContent {
    val labelVariant2: @Composable RowScope.() -> Unit = {
        DropdownItemUtils.DropdownItemText(ResourceStrings.getOverridableString(R.string.privacy))
    }

    val labelVariant1: @Composable RowScope.() -> Unit = {
        DropdownItemUtils.DropdownItemText(ResourceStrings.getOverridableString(R.string.settings))
    }

    /**
     * Only label that overrides the defaults: bold 18sp text in buttonTextColor, read from
     * LocalAppColors at composition, so it follows the current theme. labelVariant4 shows the same
     * account string with the default style.
     */
    val labelVariant0: @Composable RowScope.() -> Unit = {
        DropdownItemUtils.DropdownItemText(
            ResourceStrings.getOverridableString(R.string.account),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
            ),
            color = LocalAppColors.current.buttonTextColor(),
        )
    }

    val labelVariant3: @Composable RowScope.() -> Unit = {
        DropdownItemUtils.DropdownItemText(ResourceStrings.getOverridableString(R.string.profile))
    }

    val labelVariant4: @Composable RowScope.() -> Unit = {
        DropdownItemUtils.DropdownItemText(ResourceStrings.getOverridableString(R.string.account))
    }
}
