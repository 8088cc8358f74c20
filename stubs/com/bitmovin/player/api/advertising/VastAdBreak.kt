// Stands in for the player SDK's ad loading (the IMA client's VAST request): the linear ads of the VAST file at an ad source's tag, as one ad break.
package com.bitmovin.player.api.advertising

import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/** A linear ad of a VAST response: its id, how long it plays (seconds), where a click leads, its media file. */
class VastAd(
    override val id: String?,
    val duration: Double,
    override val clickThroughUrl: String?,
    override val mediaFileUrl: String?,
) : Ad {
    override val isLinear: Boolean get() = true
}

/** The ads of one VAST response, due at [scheduleTime] seconds of the content. */
class VastAdBreak(
    override val id: String,
    override val scheduleTime: Double,
    override val ads: List<VastAd>,
) : AdBreak {
    override val replaceContentDuration: Double? get() = null

    companion object {
        /** Reads the VAST file at [tag] (http); throws when it can't be read or holds no linear ad. */
        fun load(id: String, scheduleTime: Double, tag: String, timeoutSeconds: Double): VastAdBreak {
            val connection = URL(tag).openConnection() as HttpURLConnection
            connection.connectTimeout = (timeoutSeconds * 1000).toInt()
            connection.readTimeout = (timeoutSeconds * 1000).toInt()
            val document = try {
                check(connection.responseCode == 200) { "HTTP ${connection.responseCode} for $tag" }
                connection.inputStream.use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
            } finally {
                connection.disconnect()
            }
            val ads = document.getElementsByTagName("Ad").elements().mapNotNull { ad ->
                val linear = ad.getElementsByTagName("Linear").elements().firstOrNull() ?: return@mapNotNull null
                VastAd(
                    ad.getAttribute("id").ifEmpty { null },
                    seconds(linear.text("Duration") ?: return@mapNotNull null),
                    linear.text("ClickThrough"),
                    linear.text("MediaFile"),
                )
            }
            check(ads.isNotEmpty()) { "no linear ad in $tag" }
            return VastAdBreak(id, scheduleTime, ads)
        }

        private fun org.w3c.dom.NodeList.elements(): List<Element> = (0 until length).mapNotNull { item(it) as? Element }

        private fun Element.text(tag: String): String? = getElementsByTagName(tag).elements().firstOrNull()?.textContent?.trim()?.ifEmpty { null }

        /** A VAST duration, HH:MM:SS(.mmm), in seconds. */
        private fun seconds(duration: String): Double = duration.split(':').fold(0.0) { total, part -> total * 60 + part.toDouble() }
    }
}
