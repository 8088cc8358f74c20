/*
 * Builds the main screen's body inside the scaffold's content padding. It composes, in order, a
 * NavHost whose content is a ContentLayout built from most constructor fields, a popup banner, a
 * back overlay, the loading display, an optional error dialog, the ISP dialog and the safe-mode
 * dialog. Several states are shared: entriesState feeds ContentLayout, the banner and the banner's
 * dismiss action, and onNavigate reaches ContentLayout, the ISP redirect action and every
 * CountryActionLambda dialog callback. Callbacks are remembered per group and rebuilt only when
 * the callback they wrap changes, except the banner's dismiss action, which has no key.
 */
package app.navigation2

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import lowered.NavHost
import app.account.ui.PopupMessage
import app.activation.ActivationEvent
import app.catalog.CatalogItem
import app.collect.FlowSource
import app.collect.ScreenEvent
import app.details.DetailsContentHolder
import app.navigation2.CountryDialogContent
import app.main.ContentNavigator
import app.safemode.SafeModeDialog
import app.state.StateCallback
import app.tabs.TabTracker
import app.ui.overlay.AppUtils
import app.player.compose.CastErrorFormatter
import app.ui.holder.PagerHolder
import app.ui.overlay.BackOverlay
import app.ui.popup.PopupMessageBanner
import app.ui.theme.Dimens
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.collections.immutable.ImmutableList

/** Content of the main scaffold: navigation host, popup banner, overlays and the error, ISP and safe-mode dialogs. */
class MainScreenContent(
    private val navigationState: ContentNavigator,
    private val detailsHolder: DetailsContentHolder,
    private val showBanner: Boolean,
    private val showLoadingIndicator: Boolean,
    private val timeoutMillis: Long,
    private val contentState: FlowSource,
    private val onRetry: (ScreenEvent) -> Unit,
    private val onNavigate: (ActivationEvent) -> Unit,
    private val selectedTab: CatalogItem,
    private val pageList: ImmutableList<*>,
    private val pageListSecond: ImmutableList<*>,
    private val tabTracker: TabTracker,
    private val onClose: (ScreenEvent) -> Unit,
    private val isExpanded: Boolean,
    private val titleText: fe.Y_2<*>,
    private val subtitleText: fe.Y_2<*>,
    private val isFullScreen: Boolean,
    private val sheetState: StateCallback,
    private val pagerState: MainPagerState,
    private val footerText: fe.Y_2<*>,
    private val routeName: String,
    private val specialPages: SpecialPagesEntries,
    private val bannerText: fe.Y_2<*>,
    private val subscriptionState: State<*>,
    private val cachedIspState: State<*>,
    private val userState: MutableState<*>,
    private val entriesState: MutableState<*>,
    private val ispSubscriptionState: MutableState<*>,
    private val context: Context,
    private val safeModeActivationState: MutableState<*>
) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        val innerPaddingModifier = p1
        val composer = p2
        var intValue2 = p3
        // p3 carries change bits from the caller, and the bits under mask 14 (values 2, 4 and 8)
        // describe the padding; when they are 0 the composer is asked, and 4 is stored for a
        // changed padding or 2 for an unchanged one.
        if ((intValue2 and 14) == 0) {
            val changed1 = composer.changed(innerPaddingModifier)
            intValue2 = intValue2 or if (changed1) 4 else 2
        }
        // The body is skipped only when the bits under mask 91 equal exactly 18 and the composer
        // is skipping. A padding marked 4 above leaves the 2 bit clear, and 4 itself lies outside
        // mask 91, so the masked value cannot be 18 and the body runs.
        if ((intValue2 and 91) != 18 || !composer.skipping) {
            val modifier2 = androidx.compose.foundation.layout.a_2.h(Modifier, innerPaddingModifier)
            // ContentLayout receives every field except detailsHolder, showBanner,
            // showLoadingIndicator, timeoutMillis, contentState, onRetry, ispSubscriptionState,
            // context and safeModeActivationState, which only the overlays and dialogs below use.
            NavHost(
                this.navigationState.navigationKey,
                "navigation_destination",
                modifier2,
                null,
                ContentLayout(
                    this.selectedTab,
                    this.pageList,
                    this.pageListSecond,
                    this.navigationState,
                    this.tabTracker,
                    this.onClose,
                    this.isExpanded,
                    this.titleText,
                    this.subtitleText,
                    this.isFullScreen,
                    this.sheetState,
                    this.pagerState,
                    this.footerText,
                    this.routeName,
                    this.specialPages,
                    this.bannerText,
                    this.onNavigate,
                    this.subscriptionState,
                    this.cachedIspState,
                    this.userState,
                    this.entriesState
                ),
                composer,
                56,
                8
            )
            // A null value reaches the banner as is; this is the same entriesState handed to
            // ContentLayout, so both read one value.
            val popupMessage = this.entriesState.value as PopupMessage?
            val modifier3 = androidx.compose.foundation.layout.a_2.j(
                B.f_2.j(Modifier),
                Dimens.spacingHorizontal,
                Dimens.spacingVertical
            )
            // Remembered without any changed() key, so the PagerHolder created over entriesState
            // on first composition is reused on every later pass while this group stays in
            // composition.
            composer.startReplaceableGroup(-704274829)
            var value1 = composer.rememberedValue()
            if (value1 === Composer.Empty) {
                value1 = PagerHolder(this.entriesState, 4)
                composer.updateRememberedValue(value1)
            }
            val dismissAction = value1 as () -> Unit
            composer.endReplaceableGroup()
            PopupMessageBanner.render(popupMessage, modifier3, dismissAction, composer, 384)
            // The overlay learns only whether detailsHolder is the Active variant; intValue2 and
            // 14 forwards just the padding's change bits, because the padding is its first
            // argument.
            BackOverlay.renderBack(
                innerPaddingModifier,
                this.detailsHolder is DetailsContentHolder.Active,
                composer,
                intValue2 and 14
            )
            // Shows loading only when showBanner and showLoadingIndicator are both true; if either
            // is false, false is passed with the same timeoutMillis.
            AppUtils.showLoading(innerPaddingModifier, (this.showBanner && this.showLoadingIndicator), this.timeoutMillis, composer, intValue2 and 14)
            // Each contentState case opens its own outer group with a distinct key, so moving
            // between Idle, Loading and other states swaps the dialog's remembered slots instead
            // of sharing them across cases.
            if (this.contentState == FlowSource.Idle) {
                composer.startReplaceableGroup(-356995823)
                composer.startReplaceableGroup(-704246045)
                // Both actions are rebuilt only on first composition or when onRetry changes, and
                // both send ScreenEvent.Default, so onRetry receives the same event whichever one
                // the dialog calls.
                val composerInstance2 = composer.changed(this.onRetry)
                var value2 = composer.rememberedValue()
                if (composerInstance2 || value2 === Composer.Empty) {
                    val delegatingLambda22 = DelegatingLambda(this.onRetry, 0)
                    composer.updateRememberedValue(delegatingLambda22)
                    value2 = delegatingLambda22
                }
                composer.endReplaceableGroup()
                val actionCallback2 = value2 as () -> Unit
                composer.startReplaceableGroup(-704248381)
                val composerInstance3 = composer.changed(this.onRetry)
                var value3 = composer.rememberedValue()
                if (composerInstance3 || value3 === Composer.Empty) {
                    val delegatingLambda32 = DelegatingLambda(this.onRetry, 1)
                    composer.updateRememberedValue(delegatingLambda32)
                    value3 = delegatingLambda32
                }
                composer.endReplaceableGroup()
                CastErrorFormatter.render(app.app1001.R.string.ads_default_content_unknown, null, 0, false, actionCallback2, value3 as () -> Unit, composer, 6, 14)
                composer.endReplaceableGroup()
            } else if (this.contentState == FlowSource.Loading) {
                composer.startReplaceableGroup(-356672493)
                composer.startReplaceableGroup(-704235677)
                val composerInstance5 = composer.changed(this.onRetry)
                var value5 = composer.rememberedValue()
                if (composerInstance5 || value5 === Composer.Empty) {
                    val delegatingLambda5 = DelegatingLambda(this.onRetry, 2)
                    composer.updateRememberedValue(delegatingLambda5)
                    value5 = delegatingLambda5
                }
                composer.endReplaceableGroup()
                val actionCallback5 = value5 as () -> Unit
                composer.startReplaceableGroup(-704238013)
                val composerInstance6 = composer.changed(this.onRetry)
                var value6 = composer.rememberedValue()
                if (composerInstance6 || value6 === Composer.Empty) {
                    val delegatingLambda6 = DelegatingLambda(this.onRetry, 3)
                    composer.updateRememberedValue(delegatingLambda6)
                    value6 = delegatingLambda6
                }
                composer.endReplaceableGroup()
                CastErrorFormatter.render(app.app1001.R.string.ads_default_content_unknown_loading, null, 0, false, actionCallback5, value6 as () -> Unit, composer, 6, 14)
                composer.endReplaceableGroup()
            } else {
                // Other states show no error dialog but still open and close a group, like the
                // other branches.
                composer.startReplaceableGroup(-356404374)
                composer.endReplaceableGroup()
            }
            // ispSubscriptionState.value is read and cast four times; it must hold an
            // IspSubscriptionState or the cast throws, and the reads subscribe this composition to
            // its changes.
            val value7 = this.ispSubscriptionState
            val convertFlows = (value7.value as IspSubscriptionState).showIspDialog
            val valueString = (value7.value as IspSubscriptionState).ispName
            val eligibleIspPremium = (value7.value as IspSubscriptionState).isEligibleIspPremium
            val ispSubscriptionPackageCode = (value7.value as IspSubscriptionState).ispSubscriptionPackageCode
            composer.startReplaceableGroup(-704199966)
            // The two ISP dialog actions are CountryActionLambda modes 5 and 6 over onNavigate,
            // each rebuilt only when onNavigate changes.
            val composerInstance8 = composer.changed(this.onNavigate)
            var value8 = composer.rememberedValue()
            if (composerInstance8 || value8 === Composer.Empty) {
                val countryActionLambda5 = CountryActionLambda(this.onNavigate, 5)
                composer.updateRememberedValue(countryActionLambda5)
                value8 = countryActionLambda5
            }
            composer.endReplaceableGroup()
            val actionCallback8 = value8 as () -> Unit
            composer.startReplaceableGroup(-704227940)
            val composerInstance9 = composer.changed(this.onNavigate)
            var value9 = composer.rememberedValue()
            if (composerInstance9 || value9 === Composer.Empty) {
                val countryActionLambda6 = CountryActionLambda(this.onNavigate, 6)
                composer.updateRememberedValue(countryActionLambda6)
                value9 = countryActionLambda6
            }
            composer.endReplaceableGroup()
            // The IspRedirectLambda here is created anew on every pass rather than remembered, so
            // the dialog receives a new instance on each recomposition.
            CountryDialogContent.show(convertFlows, valueString, actionCallback8, value9 as () -> Unit, IspRedirectLambda(this.navigationState, this.onNavigate, this.context, this.ispSubscriptionState, this.cachedIspState, this.userState), eligibleIspPremium, ispSubscriptionPackageCode, composer, 0)
            // safeModeActivationState.value must hold a SafeModeActivationState, and only its
            // showSafeModeDialog flag reaches the dialog.
            val showSafeModeDialog = (this.safeModeActivationState.value as SafeModeActivationState).showSafeModeDialog
            // The safe-mode actions are CountryActionLambda modes 2, 3 and 4 over onNavigate,
            // remembered like the ISP ones and passed to SafeModeDialog in that order.
            composer.startReplaceableGroup(-704182059)
            val composerInstance11 = composer.changed(this.onNavigate)
            var value11 = composer.rememberedValue()
            if (composerInstance11 || value11 === Composer.Empty) {
                val countryActionLambda3 = CountryActionLambda(this.onNavigate, 2)
                composer.updateRememberedValue(countryActionLambda3)
                value11 = countryActionLambda3
            }
            composer.endReplaceableGroup()
            val actionCallback11 = value11 as () -> Unit
            composer.startReplaceableGroup(-704179372)
            val composerInstance12 = composer.changed(this.onNavigate)
            var value12 = composer.rememberedValue()
            if (composerInstance12 || value12 === Composer.Empty) {
                val countryActionLambda4 = CountryActionLambda(this.onNavigate, 3)
                composer.updateRememberedValue(countryActionLambda4)
                value12 = countryActionLambda4
            }
            composer.endReplaceableGroup()
            val actionCallback12 = value12 as () -> Unit
            composer.startReplaceableGroup(-704187974)
            val composerInstance13 = composer.changed(this.onNavigate)
            var value13 = composer.rememberedValue()
            if (composerInstance13 || value13 === Composer.Empty) {
                val countryActionLambda7 = CountryActionLambda(this.onNavigate, 4)
                composer.updateRememberedValue(countryActionLambda7)
                value13 = countryActionLambda7
            }
            composer.endReplaceableGroup()
            SafeModeDialog.show(showSafeModeDialog, actionCallback11, actionCallback12, value13 as () -> Unit, composer, 0)
        } else {
            // When skipped, the previous output is kept, so none of the dialogs or callbacks above
            // are rebuilt.
            composer.skipToGroupEnd()
        }
    }
}
