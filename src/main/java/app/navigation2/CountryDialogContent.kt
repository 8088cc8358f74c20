/*
 * Builds composable lambdas rather than composables. Each function captures its arguments and
 * returns a @Composable () -> Unit that a caller can pass on as a slot. The header lambda draws
 * only for a loaded screen in an active application. The country picker keeps its search text,
 * filtered list and selection in MutableState objects owned by the caller, so changes made here
 * are visible to the caller and trigger recomposition. The panel lambda animates its body in and
 * out with the panel's visibility flag.
 */
package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app.cast.CastDelegate
import app.country.Country
import app.country.CountryRow
import app.main.ContentNavigator
import app.main.MainState
import app.panel.PanelEvent
import app.panel.PanelState
import app.panel.content.PanelBody
import app.player3.PlayerViewState
import app.profile.ProfileInfo
import app.search.SearchFieldSlots
import app.state.ScreenLoaded
import app.state.ScreenState
import app.ui.components.PanelHeader
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import theme.AppColors
import theme.AppTypography
import app.ui.topbar.TopBar

/**
 * Top bar and main header, shown only for a loaded screen while the
 * application is active.
 */
public fun mainHeaderContent(
    screenState: ScreenState,
    status: ApplicationStatus?,
    castDelegate: CastDelegate,
    playerViewState: PlayerViewState,
    mainState: MainState,
    navigator: ContentNavigator,
    authState: State<AuthState>,
    profile: State<ProfileInfo>,
): @Composable () -> Unit = {
    if (screenState is ScreenLoaded && status == ApplicationStatus.ACTIVE) {
        // If either check fails, the lambda emits nothing. This includes a null status.
        Column {
            TopBar(
                Modifier.fillMaxWidth(),
                Color.Transparent,
                Color.Transparent,
                Color.Transparent,
                Color.Transparent,
                castDelegate,
                playerViewState,
            )
            // The values of authState and profile are read inside the composable lambda, so a
            // change to either recomposes the header. Header clicks are forwarded to navigator.
            MainHeader(mainState, authState.value, profile.value, { navigator.invoke(it) })
        }
    }
}

/**
 * Country picker: a search field, the filtered country list and the
 * confirm / cancel buttons.
 */
public fun countryDialogContent(
    listState: LazyListState,
    filtered: MutableState<List<Country>>,
    typography: AppTypography,
    query: MutableState<String>,
    countries: List<Country>,
    selected: MutableState<Country?>,
    onConfirm: (Country) -> Unit,
    onDismiss: () -> Unit,
): @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(Modifier.fillMaxSize()) {
            // Each keystroke stores the text and rebuilds filtered from the full countries list,
            // not from the previous filtered list, so deleting characters widens the results
            // again. Matching ignores case, so "an" keeps every name containing "an" or "AN". An
            // empty query matches every country, because contains("") is true.
            TextField(
                value = query.value,
                onValueChange = { text ->
                    query.value = text
                    filtered.value = countries.filter { it.name.contains(text, ignoreCase = true) }
                },
                modifier = Modifier.background(AppColors.searchBackground).fillMaxWidth(),
                textStyle = TextStyle(textAlign = TextAlign.End),
                placeholder = SearchFieldSlots.placeholder,
                leadingIcon = SearchFieldSlots.leadingIcon,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                maxLines = 1,
            )
            // Bottom padding keeps the last rows clear of the button area below.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).weight(1f),
                state = listState,
                contentPadding = PaddingValues(top = 8.dp, bottom = 100.dp),
            ) {
                // Rows come from filtered, so until the first edit the list shows whatever the
                // caller stored there. Each row receives the same selected state that the confirm
                // button reads.
                items(filtered.value) { country ->
                    CountryRow(country, typography, selected)
                }
            }
            // The list's weight(1f) gives it only the height left over after this button column,
            // so the buttons stay on screen however long the list is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 56.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // onConfirm runs only when a country is selected, but the dialog is dismissed
                // either way. Pressing confirm with no selection simply closes it.
                PrimaryButton(
                    text = stringResource(2131951865),
                    onClick = {
                        selected.value?.let(onConfirm)
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    testTag = "country_dialog_confirm_button",
                )
                // Cancel dismisses without resetting selected, query or filtered, so those keep
                // their values if the caller shows the dialog again with the same state objects.
                SecondaryButton(
                    text = stringResource(2131951721),
                    onClick = onDismiss,
                    testTag = "country_dialog_cancel_button",
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Panel with a header and a body that appears and disappears with the
 * panel's visibility flag.
 */
public fun panelContent(
    modifier: Modifier,
    state: PanelState,
    onEvent: (PanelEvent) -> Unit,
    onItemSelected: (Int) -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit,
    onClose: () -> Unit,
    selectedIndex: MutableIntState,
): @Composable () -> Unit = {
    Column(modifier.fillMaxWidth()) {
        PanelHeader(Modifier, state, onEvent)
        // Only the body is animated. The header stays composed and still gets onEvent while
        // isVisible is false.
        androidx.compose.animation.AnimatedVisibility(visible = state.isVisible) {
            // The modifier given to the outer Column is also passed to the body.
            PanelBody(modifier, state, onEvent, onItemSelected, onApply, onReset, onClose, selectedIndex)
        }
    }
}
