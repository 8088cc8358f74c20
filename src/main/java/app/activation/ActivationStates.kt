package app.activation

import app.strings.CatalogItem
import app1001.common.domain.model.mika.MikaConfigurationResponse
import cast.CastState

/** Marker of the events MainViewModel.handleEvent takes. */
interface ViewEvent

/** An event that also asks the view model to check or change its state. */
interface MainViewModelState : ViewEvent

/** Family (safe) mode: whether it is on, and which of its dialogs show. */
data class SafeModeState(
    val activateSafeMode: Boolean = false,
    val showFamilyModePopup: Boolean = false,
    val showSafeModeSwitch: Boolean = false,
)

/** The id of a content the screen points at (the asset played, the content rated). */
data class ContentRef(val id: String = "")

/** Promotions and the content that the main screen loads beside navigation. */
data class SideloadState(
    val appConfig: MikaConfigurationResponse = MikaConfigurationResponse(),
    val showLaligaOffer: Boolean = false,
    val asset: ContentRef = ContentRef(),
    val content: ContentRef = ContentRef(),
)

data class IspSubscriptionState(
    val showSupercellPopup: Boolean = false,
    val supercellRemindLater: Boolean = false,
)

/** The age rating of the asset on screen, as family mode sees it. */
data class ContentRatingState(val safeModeContentRating: String = "")

/** A contextual message pair (title, text) shown for a moment. */
data class ContextualPairState(val isVisible: Boolean = false, val pair: Pair<String, String> = Pair("", ""))

/** A section name the configuration lists (footer, watch sections). */
data class SectionDetailsItem(val key: String)

fun List<String>.asSectionDetailsItem(): List<SectionDetailsItem> = map { SectionDetailsItem(it) }

/** A menu item was clicked (analytics payload). */
data class MenuItemClicked(val item: CatalogItem)

/** A cast state to pass on to the middleware, with a message. */
data class CastStateUpdate(val state: CastState, val message: String)

data class SetCastState(val state: CastState) : ViewEvent

/** The event sent when the login screen or the first launch is logged. */
object LoginScreenEvent : () -> Unit {
    override fun invoke() = LoginScreenEventLambda.appLaunchFirstTime()
}

/** Events the player side posts to the main screen. */
sealed class PlayerViewEvent {
    data class NavigateTo(val state: Any?) : PlayerViewEvent()
}
