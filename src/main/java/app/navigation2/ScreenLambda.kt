/*
 * Callable composable that reads its six untyped constructor slots, and the argument given to
 * invoke, according to kind. Kind 0 draws bottom navigation items, 1 the settings screen, 2 a
 * numeric search field, 3 a text field decoration box and 4 the login screen. Any other kind draws
 * the phone login screen. Each branch casts the slots to the types it expects, so the caller must
 * supply matching values for the chosen kind, or the cast fails during composition. Callbacks are
 * wrapped in remember with their inputs as keys, so the same action objects are reused across
 * recompositions until those inputs change.
 */
package app.navigation2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.base.TrackScreenView
import app.dialog.MessageDialog
import app.effect.EffectHandler
import app.event.EventInputAction
import app.field.InputFieldSlots
import app.input.InputVisualTransformation
import app.login.LoginBackAction
import app.login.LoginEntryEffect
import app.login.ui.LoginEventAction
import app.login.ui.LoginScreen
import app.login.ui.PhoneLoginEffectCollector
import app.login.ui.PhoneLoginScreen
import app.login.ui.handlePhoneInput
import app.navigation.NavigationItem
import app.navigation.NavigationItemMapper
import app.search.SearchClearButton
import app.search.SearchFieldSlots
import app.settings.SettingsScreen
import theme.AppTheme
import app.theme.InputFieldBackground
import app.main.ContentNavigator
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app.login.phone.PhoneLoginViewModel
import app1001.common.feature.more_screen.SettingsViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Renders one of several screen contents; `kind` selects which one.
class ScreenLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(argument: Any?) {
        // Only 0 to 4 have their own branches; every other value, negative ones included, reaches
        // the phone login branch.
        when (kind) {
            0 -> {
                // BottomNavigationItem is a RowScope extension, so for kind 0 the argument must be
                // the scope of the enclosing bottom bar row.
                val rowScope = argument as RowScope
                val items = first as Iterable<NavigationItem>
                val isSelected = second as (NavigationItem) -> Boolean
                val onSelect = third as (NavigationItem) -> Unit
                val authState = fourth as AuthState
                val navigator = fifth as ContentNavigator
                val context = sixth as Context
                // Emits one item per navigation entry, in iteration order; an empty iterable draws
                // no items.
                for (catalogItem in items) {
                    with(rowScope) {
                        BottomNavigationItem(
                            selected = isSelected(catalogItem),
                            selectedContentColor = AppTheme.colors.accent,
                            unselectedContentColor = AppTheme.colors.accent.copy(alpha = ContentAlpha.disabled),
                            onClick = remember(authState, catalogItem, navigator, items, onSelect) {
                                // A new ScreenAction in mode 0 is built only when one of the five
                                // keys changes; otherwise the remembered instance's invoke stays
                                // the click handler.
                                ScreenAction(authState, catalogItem, navigator, items, onSelect, 0)
                            }::invoke,
                            icon = { NavigationItemIcon(context, catalogItem) },
                            label = { NavigationItemLabel(catalogItem) },
                        )
                    }
                }
            }
            1 -> {
                // The view model comes from Hilt, scoped to the current ViewModelStoreOwner, so
                // recomposition returns the same instance.
                val viewModel = hiltViewModel<SettingsViewModel>()
                val stateS = viewModel.uiState.collectAsStateWithLifecycle()
                val onEvent = viewModel::processEvent
                // Starts collecting the view model's effects and forwards each one to the
                // EffectHandler passed in the sixth slot.
                LaunchedEffect(viewModel.effects, SettingsEventCollector(viewModel, sixth as EffectHandler))
                // The navigation menus of the item in the first slot are mapped one by one into
                // NavigationItem values.
                val current = (first as NavigationItem).menu.navigationMenus
                val menus = mutableListOf<NavigationItem>()
                for (page in current) {
                    menus.add(NavigationItemMapper().map(page))
                }
                val items = mutableListOf<NavigationItem>()
                // Entries with an empty route are dropped; for example, three mapped entries where
                // one route is "" leave two items for the settings list.
                for (items2 in menus) {
                    if (items2.route.length > 0) {
                        items.add(items2)
                    }
                }
                val settingsState = stateS.value
                val onNavigate = second as (String, Boolean) -> Unit
                // Remembered per onNavigate, so a click sends the item's route with true to the
                // callback from the second slot.
                val onItemClick = remember(onNavigate) { NavigationItemClick(onNavigate, 0) }

                // Arguments are positional: the third and fifth slots must hold StateFlows and the
                // fourth a SettingsActions.
                SettingsScreen(
                    onEvent,
                    settingsState,
                    items,
                    onItemClick,
                    third as StateFlow<*>,
                    fourth as SettingsActions,
                    fifth as StateFlow<*>,
                )

                // Reports a screen view named "Settings" for this branch.
                TrackScreenView("Settings", "settings")
            }
            2 -> {
                // For kind 2 the argument is not read; the ScreenAction in the first slot runs
                // when the keyboard's Done key is pressed.
                val action = first as ScreenAction
                val onFocusChange = second as (Boolean) -> Unit
                val onValueChange = third as (String) -> Unit
                val focusRequester = fourth as FocusRequester
                val text = fifth as String
                val interactionSource = sixth as MutableInteractionSource
                // Pressing Done first runs the action and then reports focus as lost through
                // onFocusChange(false). Real focus changes are reported through onFocusChanged,
                // and edits go to onValueChange. The trailing clear button gets the current text
                // and the same change callback.
                TextField(
                    visualTransformation = InputVisualTransformation(0, false),
                    keyboardActions = KeyboardActions(onDone = {
                        action()
                        onFocusChange(false)
                    }),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    textStyle = TextStyle(color = AppTheme.colors.onSurface),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = InputFieldBackground,
                        cursorColor = AppTheme.colors.primary,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                    shape = RectangleShape,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface, RectangleShape)
                        .focusRequester(focusRequester)
                        .onFocusChanged { onFocusChange(it.isFocused) },
                    onValueChange = { onValueChange(it) },
                    placeholder = SearchFieldSlots.placeholder,
                    leadingIcon = SearchFieldSlots.leadingIcon,
                    trailingIcon = { SearchClearButton(text, onValueChange) },
                    value = text,
                    singleLine = true,
                    interactionSource = interactionSource,
                )
            }
            3 -> {
                // For kind 3 the argument is the inner text field lambda that a BasicTextField
                // passes to its decoration box. The box draws the label, placeholder and icons
                // around it.
                val innerTextField = argument as @Composable () -> Unit
                val label = sixth as String
                // The text of the TextFieldValue decides whether the placeholder shows and where
                // the label sits. Enabled, single line, no error and no visual transformation are
                // fixed here.
                TextFieldDefaults.TextFieldDecorationBox(
                    value = (first as TextFieldValue).text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = second as MutableInteractionSource,
                    isError = false,
                    label = { FieldLabel(label) },
                    placeholder = third as @Composable () -> Unit,
                    leadingIcon = InputFieldSlots.leadingIcon,
                    trailingIcon = fourth as @Composable () -> Unit,
                    colors = fifth as TextFieldColors,
                )
            }
            4 -> {
                // For kind 4 the argument is the back stack entry. Without an arguments bundle,
                // both flags default to false and the asset id to an empty string.
                val arguments = (argument as NavBackStackEntry).arguments
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val assetId = arguments?.getString("asset_id") ?: ""
                // Keyed on Unit, so the effect runs once each time this branch enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit, remember(proceedToSubscription) { LoginEntryEffect(proceedToSubscription) })
                // Both callbacks receive the asset id and the two flags read from the route
                // arguments, in the order id, subscription, back-to-details.
                val onLoggedIn = second as (String, Boolean, Boolean) -> Unit
                val onSignedUp = third as (String, Boolean, Boolean) -> Unit
                val onExit = fourth as () -> Unit
                // The null goes into LoginScreen's second parameter. The back action is remembered
                // per subscription flag and exit callback.
                LoginScreen(
                    first as Page,
                    null,
                    { onLoggedIn(assetId, proceedToSubscription, backToContentDetails) },
                    { onSignedUp(assetId, proceedToSubscription, backToContentDetails) },
                    remember(proceedToSubscription, onExit) { LoginBackAction(proceedToSubscription, onExit, 0) },
                    fifth as () -> Unit,
                    sixth as () -> Unit,
                )
                // Reports a screen view named "Login" for this branch.
                TrackScreenView("Login", "login")
            }
            else -> {
                // In the default branch the first slot must hold the phone login view model.
                val mod = first as PhoneLoginViewModel
                val state = mod.uiState.collectAsStateWithLifecycle()
                // asStateFlow requires loading to be a MutableStateFlow; collecting it gives a
                // read-only, lifecycle-aware loading state.
                val isLoading = mod.loading.asStateFlow().collectAsStateWithLifecycle()
                val onEvent = mod::processEvent
                val onBack = fourth as () -> Unit
                // Intercepts the system back press while this branch is composed and calls the
                // callback from the fourth slot instead.
                BackHandler { onBack() }
                // The collector forwards the view model's events to the callbacks in the second
                // and third slots.
                LaunchedEffect(
                    mod.events,
                    PhoneLoginEffectCollector(mod, second as (Any?) -> Unit, third as (Any?) -> Unit),
                )
                // Both event actions are remembered per onEvent. The phone input handler receives
                // the state holder itself, not a snapshot, so it reads the latest state when
                // called.
                PhoneLoginScreen(
                    state.value,
                    isLoading.value,
                    remember(onEvent) { LoginEventAction(onEvent, 0) },
                    { handlePhoneInput(onEvent, state, it) },
                    remember(onEvent) { EventInputAction(onEvent, 24) },
                    fifth as () -> Unit,
                    sixth as () -> Unit,
                )
                // The dialog stays on screen while the state flag is set. Its dismiss action sends
                // the mode 1 login event, which can clear the flag.
                if (state.value.showErrorDialog) {
                    MessageDialog(
                        2131952121,
                        2131952120,
                        onDismiss = remember(onEvent) { LoginEventAction(onEvent, 1) },
                    )
                }
            }
        }
    }
}
