/*
 * Offers Compose channel pickers, plus a share action that builds a plain-text chooser intent for
 * a media asset and records an analytics event. It also restores a stored access token from JSON
 * and provides thin adapters for the current token and player event listeners. The share path
 * first finds the hosting Activity through the context chain and builds a link from the asset's
 * type and title. It then tracks the share through ShareTrackLambda and finally launches the
 * chooser.
 */
package app.ui.date

import com.facebook.AccessTokenSource
import androidx.compose.foundation.lazy.grid.GridCells.Fixed
import com.bitmovin.player.api.Player
import analytics.ShareSource
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.programs.ChannelTabsContent
import app.ui.programs.ChannelGridContent
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer
import com.bitmovin.player.api.event.Event
import com.facebook.AccessToken
import media.isLiveAsset
import org.json.JSONObject
import app.ui.dimens.GridDimens
import app.ui.common.getAnalyticsTracker
import kotlin.enums.EnumEntries
import u7.*
import java.util.Date

@Composable
fun EpgMenuDialog(
	modifier: Modifier,
	channels: List<Program>,
	selectedIndex: Int,
	onItemClick: (Program) -> Unit
) {
	LazyVerticalGrid(
		columns = Fixed(GridDimens.columnCount()),
		modifier = modifier,
		contentPadding = PaddingValues(16.dp)
	) {
		// A cell is selected only when its index equals selectedIndex, so an out-of-range index
		// selects nothing; a click passes the channel itself, not its index.
		itemsIndexed(channels) { index, channel ->
			ChannelGridContent(
				channel = channel,
				selected = index == selectedIndex,
				onSelect = { onItemClick(channel) }
			)
		}
	}
}

@Composable
fun DynamicResolutionHandler(
	selectedIndex: Int,
	channels: List<Program>,
	onDismiss: () -> Unit,
	contentState: v.k0_2?
) {
	// Both the dialog's own dismiss request and the tab content's action call onDismiss.
	androidx.compose.ui.window.Dialog(onDismiss, g1.n_2(1, false, false)) {
		ChannelTabsContent(
			state = contentState,
			tabs = channels,
			selectedTab = selectedIndex,
			onAction = onDismiss
		)
	}
}

fun MediaAsset.shareAsset(context: Context, shareLevel: ShareSource) {
	val intent = Intent().setAction("android.intent.action.SEND")
	// The calling package and, below, the calling activity are written under both the androidx and
	// the legacy support keys, so receivers reading either key see them.
	intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
	intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
	// Walk the wrapper chain to find the calling activity, if any.
	var baseContext: Context? = context
	var activity: Activity? = null
	// Stops at the first Activity; if the chain reaches a non-wrapper context first, activity
	// stays null and the calling-activity extras are left out.
	while (baseContext is ContextWrapper) {
		if (baseContext is Activity) {
			activity = baseContext
			break
		}
		baseContext = baseContext.baseContext
	}
	if (activity != null) {
		val componentName: ComponentName = activity.componentName
		intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
		intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
	}
	intent.type = "text/plain"
	// Episodes link by their show title and other assets by their own title, with spaces turned
	// into hyphens: title "Night Watch" with id 42 ends in "Night-Watch/42". A movie becomes
	// "live" or "movie", a trailer "trailer", and all other types "series".
	val text: CharSequence = if (this is Episode) {
		getAnalyticsTracker().track(ShareTrackLambda(shareLevel, this))
		"https://media.example/series/" + showTitle.replace(" ", "-") + "/episode/" + id
	} else {
		val string2 = when (this) {
			is Movie -> if (isLiveAsset(this)) "live" else "movie"
			is Show -> "series"
			is Trailer -> "trailer"
			is Program -> "series"
			else -> "series"
		}
		// Tracking happens before the chooser opens, so a share is recorded even if the user
		// cancels it.
		getAnalyticsTracker().track(ShareTrackLambda(shareLevel, this))
		"https://media.example/" + string2 + "/" + title.replace(" ", "-") + "/" + id
	}
	intent.putExtra("android.intent.extra.TEXT", text)
	intent.action = "android.intent.action.SEND"
	// Dropping any stream extra and clip data and clearing flag bit 1
	// (FLAG_GRANT_READ_URI_PERMISSION) leaves the chooser carrying only text, with no URI access
	// granted.
	intent.removeExtra("android.intent.extra.STREAM")
	intent.clipData = null
	intent.flags = intent.flags and 1.inv()
	context.startActivity(Intent.createChooser(intent, null))
}

fun createAccessTokenFromJson(jsonObject: JSONObject): AccessToken {
	// Only format versions up to 1 are accepted. Missing required keys make the get calls throw
	// JSONException, while expired_permissions, data_access_expiration_time and graph_domain are
	// optional.
	if (jsonObject.getInt("version") > 1) {
		throw wa.h_2("Unknown AccessToken serialization format.")
	}
	val token = jsonObject.getString("token")
	val expiresAt = Date(jsonObject.getLong("expires_at"))
	val permissionsArray = jsonObject.getJSONArray("permissions")
	val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
	val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
	val lastRefresh = Date(jsonObject.getLong("last_refresh"))
	// valueOf throws IllegalArgumentException for a name that is not an AccessTokenSource
	// constant.
	val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
	val applicationId = jsonObject.getString("application_id")
	val userId = jsonObject.getString("user_id")
	// An absent value defaults to 0, giving a Date at the epoch.
	val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
	val graphDomain = jsonObject.optString("graph_domain", null)
	val permissions = La.J_2.D(permissionsArray)
	val declinedPermissions = La.J_2.D(declinedPermissionsArray)
	// A missing array gives an empty list rather than null.
	val expiredPermissions = if (expiredPermissionsArray == null) ArrayList() else La.J_2.D(expiredPermissionsArray)
	return AccessToken(
		token,
		applicationId,
		userId,
		permissions,
		declinedPermissions,
		expiredPermissions,
		source,
		expiresAt,
		lastRefresh,
		dataAccessExpirationTime,
		graphDomain
	)
}

fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> =
	zc.b_2(entries)

public val fbAccessToken: AccessToken?
	get() = AccessToken.getCurrentAccessToken()

public val isFacebookTokenValid: Boolean
	get() {
		val token = AccessToken.getCurrentAccessToken()
		// after is strict, so a token whose expiry equals the current instant still counts as
		// valid.
		return token != null && !Date().after(token.expires)
	}

fun objectEventListener(player: Player, eventListener: u7.c_2<Event>) {
	// The listener is adapted as a function reference to its onEvent.
	player.E(eventListener::onEvent)
}

fun <E : Event> addTypedEventListener(player: Player, type: Class<E>, eventListener: u7.c_2<E>) {
	// The Java Class is converted to a KClass for the player's typed registration.
	player.x(type.kotlin, eventListener::onEvent)
}
