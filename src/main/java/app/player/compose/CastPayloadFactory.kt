package app.player.compose

import org.json.JSONObject

/** The custom data a cast receiver gets with the media: the stream's key id and content token, and the provider flags. */
object CastPayloadFactory {
    fun create(kid: String?, contentToken: String?, isStarzplay: Boolean, isWide: Boolean): JSONObject =
        JSONObject()
            .put("kid", kid)
            .put("contentToken", contentToken)
            .put("isStarzplay", isStarzplay)
            .put("isWide", isWide)
}
