package app.player.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.image.AsyncImage
import app1001.common.domain.model.Image
import app1001.common.domain.model.Season
import app1001.common.domain.model.isp.SubscriptionValidityState
import lowered.composeIn
import org.json.JSONObject

/** The custom data a cast receiver gets with the media: the stream's key id and content token, and the provider flags. */
object CastPayloadFactory {
    fun create(kid: String?, contentToken: String?, isStarzplay: Boolean, isWide: Boolean): JSONObject =
        JSONObject()
            .put("kid", kid)
            .put("contentToken", contentToken)
            .put("isStarzplay", isStarzplay)
            .put("isWide", isWide)

    /**
     * foundation's LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content) in its compiled form: the
     * composer, its changed flags and the default mask.
     */
    fun render(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        lowered.Lowered.call(
            "androidx.compose.foundation.lazy.LazyDslKt", "LazyColumn", modifier, state, contentPadding, reverseLayout, verticalArrangement,
            horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults,
        )
    }

    /** A subscription's validity notice: [title] over [message], drawn unless the state hides it. */
    @JvmName("SubscriptionValidityComposable")
    @Composable
    fun SubscriptionValidity(state: SubscriptionValidityState, title: String, message: String) {
        if (state == SubscriptionValidityState.Hidden) return
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title)
            Text(message)
        }
    }

    fun SubscriptionValidity(state: SubscriptionValidityState, title: String, message: String, composer: Composer, changed: Int) =
        composeIn(composer, changed) { SubscriptionValidity(state, title, message) }

    /** [image] drawn in [modifier]; a tap runs [onClick]. */
    @JvmName("ImageContentComposable")
    @Composable
    fun ImageContent(modifier: Modifier, image: Image, onClick: () -> Boolean) {
        AsyncImage(image.url, null, modifier.clickable { onClick() })
    }

    fun ImageContent(modifier: Modifier, image: Image, onClick: N3.g_2, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ImageContent(modifier, image, onClick) }

    /** A season's title over its [items]; a tap on one hands it to [onItemClick]. */
    @JvmName("SeasonContentComposable")
    @Composable
    fun SeasonContent(season: Season, items: List<*>, onItemClick: (Any?) -> Any?) {
        Column(Modifier.fillMaxWidth()) {
            Text(season.title, Modifier.padding(16.dp))
            items.forEach { item ->
                Text(
                    (item as? app1001.common.domain.model.Asset)?.title ?: item.toString(),
                    Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    }

    fun SeasonContent(season: Season, items: List<*>, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { SeasonContent(season, items, onItemClick) }
}
