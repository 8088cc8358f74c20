// Stands in for Google Cast's MediaMetadata: the type, texts, numbers and images of a media item.
package com.google.android.gms.cast

import com.google.android.gms.common.images.WebImage

class MediaMetadata(val mediaType: Int = MEDIA_TYPE_GENERIC) {
    private val values = HashMap<String, Any>()
    val images: MutableList<WebImage> = ArrayList()

    /**
     * Any key is stored here, whereas Cast throws IllegalArgumentException when a key is declared
     * with another value type.
     */
    fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun getString(key: String): String? = values[key] as? String

    fun putInt(key: String, value: Int) {
        values[key] = value
    }

    fun getInt(key: String): Int = values[key] as? Int ?: 0

    fun containsKey(key: String) = key in values

    fun addImage(image: WebImage) {
        images.add(image)
    }

    companion object {
        const val MEDIA_TYPE_GENERIC = 0
        const val MEDIA_TYPE_MOVIE = 1
        const val MEDIA_TYPE_TV_SHOW = 2
        const val MEDIA_TYPE_MUSIC_TRACK = 3
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        const val KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE"
        const val KEY_SERIES_TITLE = "com.google.android.gms.cast.metadata.SERIES_TITLE"
        const val KEY_SEASON_NUMBER = "com.google.android.gms.cast.metadata.SEASON_NUMBER"
        const val KEY_EPISODE_NUMBER = "com.google.android.gms.cast.metadata.EPISODE_NUMBER"
    }
}
