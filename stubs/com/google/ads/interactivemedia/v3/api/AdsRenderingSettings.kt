// Stands in for the IMA SDK's AdsRenderingSettings and UiElement: how IMA shows the ads it plays.
package com.google.ads.interactivemedia.v3.api

/**
 * A class built directly, whereas IMA's AdsRenderingSettings is an interface obtained from
 * ImaSdkFactory.
 */
class AdsRenderingSettings {
    private var mimeTypes: List<String>? = null
    private var uiElements: Set<UiElement>? = null
    private var disableUi: Boolean = false
    private var loadVideoTimeout: Int = -1

    fun setMimeTypes(types: List<String>) {
        mimeTypes = types
    }

    fun setUiElements(elements: Set<UiElement>) {
        uiElements = elements
    }

    fun setDisableUi(disable: Boolean) {
        disableUi = disable
    }

    fun setLoadVideoTimeout(timeoutMs: Int) {
        loadVideoTimeout = timeoutMs
    }

    fun getMimeTypes() = mimeTypes
    fun getUiElements() = uiElements
    fun getDisableUi() = disableUi
    fun getLoadVideoTimeout() = loadVideoTimeout
}

enum class UiElement {
    AD_ATTRIBUTION,
    COUNTDOWN,
}
