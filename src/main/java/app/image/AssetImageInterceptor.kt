/*
 * Coil interceptor that turns Asset, Image or String request data into a concrete address before
 * the request proceeds. For an Asset, the aspect ratio of the target size picks a backdrop or
 * poster image, and templated images get a width and optional quality transform. The resulting
 * address becomes the request data and both cache keys, while other data passes through unchanged.
 */
package app.image

import Xd.u_2

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image

import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size
import coil.size.pxOrElse

import images.findByType

import okhttp3.HttpUrl
import okhttp3.c

import timber.log.Timber

object AssetImageInterceptor : Interceptor {
    /**
     * Global switch read for each templated image; when true, /q_20 follows the width transform.
     */
    var lowQuality = false

    /** Logs each image address it hands on. */
    var debugEnabled = false

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val data = request.data
        val size = chain.size

        val url = when (data) {
            is Asset -> {
                // Float division so an undefined or zero height does not throw
                val aspectRatio = size.width.pxOrElse { 0 }.toFloat() / size.height.pxOrElse { 0 }
                // For example, 400x225 gives 1.78 and picks the backdrop, while 0x0 gives NaN,
                // which fails the comparison and picks the poster.
                val imageType = if (aspectRatio >= 1) Image.Type.BackdropClean else Image.Type.PosterClean
                data.images.findByType(imageType).urlWithSize(size)
            }
            is Image -> data.urlWithSize(size)
            is String -> data
            else -> null
        }
        if (debugEnabled && url != null) Timber.d("image %s", url)
        return chain.proceed(if (url != null) request.withUrl(url) else request)
    }

    private fun ImageRequest.withUrl(url: String): ImageRequest {
        return newBuilder()
            .data(HttpUrl.Companion.c(url))
            .diskCacheKey(url)
            .memoryCacheKey(url)
            .build()
    }

    private fun Image.urlWithSize(size: Size): String {
        if (templateUrl.isNotEmpty()) {
            val quality = if (lowQuality) "/q_20" else ""

            return u_2.l0(templateUrl, "{transforms}", "w_${size.width}$quality", false)
        }
        return url
    }
}
