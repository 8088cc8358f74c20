/*
 * Helpers for IMA setup: ad sources are cast to ImaAd, and rendering settings get MIME types, UI
 * options and a timeout in one pass.
 */
package app.ads.ima

import ads.AdInstance as AdBreakItem
import ads.AdTrackingData
import app.ads.model.ImaAd
import app.ads.model.InternalAdSource
import app.buffer.ContainerFormat
import app.buffer.FileFormat
import app.buffer.ManifestFormat
import app.buffer.toMilliseconds
import app.events.AdInstanceCollector
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.UiElement
import subscription2.EventEmitter

/**
 * A null receiver or a source that is not an ImaAd makes this cast throw.
 */
fun InternalAdSource?.asImaSource(): ImaAd = this as ImaAd

/**
 * Same cast as asImaSource, so the same inputs throw; the returned context may be null.
 */
fun InternalAdSource?.getSourceSettings(): AdTrackingData? = (this as ImaAd).bitmovinAdvertisingContext

/**
 * The new wrapper is stored on the item first, so the subscribed collector gets the instance the
 * item holds.
 */
internal fun AdBreakItem.startCollecting(eventEmitter: EventEmitter) {
    this.adInstance = AdInstance(this)
    eventEmitter.subscribe(AdInstanceCollector(this.adInstance as AdInstance))
}

/**
 * Passes the same arguments straight to configureRenderingSettings.
 */
internal fun AdsRenderingSettings.applySettings(uiElements: List<ImaUiElement>?, uiType: ImaUiType, loadVideoTimeout: Double) {
    this.configureRenderingSettings(uiElements, uiType, loadVideoTimeout)
}

internal fun AdsRenderingSettings.configureRenderingSettings(uiElements: List<ImaUiElement>?, uiType: ImaUiType, loadVideoTimeout: Double) {
    // Set additional options for AdsRenderingSettings like MimeTypes, UiElements, and UiType
    this.setMimeTypes(listOf(
        ManifestFormat.Dash.mimeType,
        ManifestFormat.Hls.mimeType,
        ContainerFormat.Mp4.mimeType,
        ContainerFormat.WebM.mimeType,
        ContainerFormat.H263.mimeType,
        FileFormat.Mp4.mimeType,
        FileFormat.Mpeg.mimeType
    ))

    // Only the Disabled type turns the UI off; every other type leaves it on.
    this.setDisableUi(uiType == ImaUiType.Disabled)
    // A null list leaves UI elements unset; duplicate elements collapse in the set.
    uiElements?.let {
        val imaUiElements: List<UiElement> = it.map { bmUiElement -> bmUiElement.toImaUiElement() }
        this.setUiElements(imaUiElements.toSet())
    }
    // The converted timeout is truncated to an Int.
    this.setLoadVideoTimeout(loadVideoTimeout.toMilliseconds().toInt())
}
