/*
 * Builds a Cast MediaMetadata for a Media item. Episodes get the series title, season, episode
 * number, title and a subtitle rendered from a string resource with the episode asset as argument;
 * all other media get the title, with the description as subtitle. The subtitle text comes from an
 * override looked up by the resource's entry name, or else from the resource itself. Its printf
 * placeholders are turned into {{value}} and then filled. Any failure falls back to Android's own
 * formatting and, last of all, to the resource id as text. A poster is attached only when its URL
 * is non-empty.
 */
package app.player3

import android.content.res.Resources
import android.net.Uri
import app.strings.AppStrings
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Image
import app1001.common.domain.model.Media
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import images.findByType
import media.MediaType
import timber.log.Timber

fun Media.toMediaMetadata(stringResourceProvider: AppStrings): MediaMetadata {
    val isTvShow = this is EpisodeMedia
    // Only two types are ever chosen here: an EpisodeMedia becomes TV_SHOW and anything else
    // becomes MOVIE.
    val mediaType = if (isTvShow) MediaType.TV_SHOW else MediaType.MOVIE

    // Cast media types follow the order of the MediaType entries
    val metadata = MediaMetadata(
        when (mediaType.ordinal) {
            0 -> MediaMetadata.MEDIA_TYPE_GENERIC
            1 -> MediaMetadata.MEDIA_TYPE_MOVIE
            2 -> MediaMetadata.MEDIA_TYPE_TV_SHOW
            3 -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
            else -> throw NoWhenBranchMatchedException()
        }
    )

    if (isTvShow) {
        val asset = (this as EpisodeMedia).asset
        metadata.putString(MediaMetadata.KEY_SERIES_TITLE, asset.showTitle)
        metadata.putInt(MediaMetadata.KEY_SEASON_NUMBER, asset.seasonNumber)
        metadata.putInt(MediaMetadata.KEY_EPISODE_NUMBER, asset.episodeNumber)
        metadata.putString(MediaMetadata.KEY_TITLE, asset.title)

        val values = arrayOf<Any>(asset)
        val subTitle = run {
            val context = stringResourceProvider.appContext
            val resId = 2131952473

            // The entry name is the key into stringOverrides; when the id has no entry, the
            // subtitle is the id written as decimal text.
            val key = try {
                context.resources.getResourceEntryName(resId)
            } catch (e: Resources.NotFoundException) {
                return@run resId.toString()
            }
            try {
                val pattern = stringResourceProvider.stringOverrides[key]
                    ?: context.resources.getString(resId)
                // Matches of both printfPattern and printfDollarPattern become {{value}}, so each
                // value below can fill its own slot in turn.
                var string = stringResourceProvider.printfPattern.replace(pattern, "{{value}}")
                string = stringResourceProvider.printfDollarPattern.replace(string, "{{value}}")
                for (value in values) {
                    if (value !is CharSequence && value !is Number) {
                        // Placeholders name fields of the value, filled in by reflection
                        val matches = stringResourceProvider.placeholderPattern.findAll(string)
                        matches.map { it.groupValues[1] }.toList()
                        for (match in matches) {
                            // Only fields declared on the value's own class are searched, not
                            // inherited ones. A placeholder that names no such field, or one whose
                            // field holds null, stays in the text unchanged.
                            val field = value.javaClass.declaredFields.firstOrNull { fd -> fd.name == match.groupValues[1] }
                            if (field != null) {
                                field.isAccessible = true
                                val fieldValue = field.get(value)?.toString()
                                if (fieldValue != null) {
                                    // Every occurrence of the full placeholder match is replaced,
                                    // with case-sensitive matching.
                                    string = string.replace(match.groupValues[0], fieldValue, false)
                                }
                            }
                        }
                    } else {
                        // Text and numbers fill the first remaining {{value}} in order, so values
                        // "A" and 3 turn "{{value}} of {{value}}" into "A of 3".
                        string = string.replaceFirst("{{value}}", value.toString())
                    }
                }
                // An empty result throws IllegalStateException, which the catch below turns into
                // the fallback.
                check(string.isNotEmpty())
                string
            } catch (e: Exception) {
                // Fallback: logs the error and lets Android format the resource with the same
                // arguments; if that resource is missing, the id text is used.
                try {
                    Timber.d(e)
                    context.resources.getString(resId, *values)
                } catch (e1: Resources.NotFoundException) {
                    resId.toString()
                }
            }
        }
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subTitle)
    } else {
        metadata.putString(MediaMetadata.KEY_TITLE, asset.title)
        metadata.putString(MediaMetadata.KEY_SUBTITLE, asset.description)
    }

    // The poster is looked up for both branches, episode or not.
    val image = asset.images.findByType(Image.Type.Poster)

    if (image.url.isNotEmpty()) {
        metadata.addImage(WebImage(Uri.parse(image.url)))
    }

    return metadata
}
