/*
 * Implements several unrelated interfaces, most of whose methods are empty or return constants,
 * and adds working parts for media codecs, error codes and navigation entries. Codec setup runs
 * from n through createCodec to configure and start, and releases the codec if a step throws.
 * getErrorClassification builds the default error classification once and caches it in La.k_2.e.
 * parseErrorCodes turns a JSON items list into a code-to-subcodes map, and the JSON constructor
 * reads the fields of a store offer record.
 */
package app.billing

import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Trace
import android.view.Surface
import H2.*
import coil.memory.MemoryCache
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzhe
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StoreMediaHelper : F2.r_2, F5.h_2, Transformer<Any?, Any?>, G5.h_2, H2.y_2, H2.m_2, M7.c_2 {

  constructor()

  constructor(owner: ib.g_2?)

  @Throws(JSONException::class)
  constructor(json: JSONObject) {
    json.optString("formattedPrice")
    json.optLong("priceAmountMicros")
    json.optString("priceCurrencyCode")
    json.optString("offerIdToken").isEmpty()
    json.optString("offerId").isEmpty()
    json.optString("purchaseOptionId").isEmpty()
    json.optInt("offerType")
    val tagsArray = json.optJSONArray("offerTags")
    val tags = ArrayList<String>()
    if (tagsArray != null) {
      for (i in 0 until tagsArray.length()) {
        tags.add(tagsArray.getString(i))
      }
    }
    zzai.zzj(tags)
    if (json.has("fullPriceMicros")) {
      json.optLong("fullPriceMicros")
    }
    val discountInfo = json.optJSONObject("discountDisplayInfo")
    if (discountInfo != null) {
      discountInfo.getInt("percentageDiscount")
    }
    val timeWindow = json.optJSONObject("validTimeWindow")
    if (timeWindow != null) {
      timeWindow.getLong("startTimeMillis")
      timeWindow.getLong("endTimeMillis")
    }
    val quantityInfo = json.optJSONObject("limitedQuantityInfo")
    if (quantityInfo != null) {
      quantityInfo.getInt("maximumQuantity")
      quantityInfo.getInt("remainingQuantity")
    }
    val preorderDetails = json.optJSONObject("preorderDetails")
    if (preorderDetails != null) {
      preorderDetails.getLong("preorderReleaseTimeMillis")
      preorderDetails.getLong("preorderPresaleEndTimeMillis")
    }
    val rentalDetails = json.optJSONObject("rentalDetails")
    if (rentalDetails != null) {
      rentalDetails.getString("rentalPeriod")
      rentalDetails.optString("rentalExpirationPeriod").isEmpty()
    }
  }

  constructor(storageManager: Kd.p) {
    Kd.l.d
    ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
  }

  override fun D(n: F2.n_2?, k: F2.k_2?): T2.q_2 = F2.q_2(n, k)

  override fun apply(o: Any?): Any? = (o as zzhe).zzc()

  override fun b(i: Int) {
  }

  override fun c(s: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

  override fun d(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
  }

  override fun f(key: MemoryCache.Key): F5.b_2? = null

  @Synchronized
  fun getErrorClassification(): La.k_2 {
    if (La.k_2.e == null) {
      La.k_2.e = createDefaultErrorClassification()
    }
    return La.k_2.e
      ?: throw NullPointerException("null cannot be cast to non-null type com.facebook.internal.FacebookRequestErrorClassification")
  }

  override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

  override fun getCodecInfoAt(i: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)

  fun createAdapter(source: Activity?): L.u_2 = L.u_2(source)

  /**
   * True only for the exact pair feature "secure-playback" and MIME type "video/avc"; null or any
   * other value gives false.
   */
  override fun isFeatureSupported(
    feature: String?,
    mimeType: String?,
    capabilities: MediaCodecInfo.CodecCapabilities?
  ): Boolean = "secure-playback" == feature && "video/avc" == mimeType

  override fun j(): Boolean = true

  fun handleAssetId(assetId: String) {
  }

  @Throws(IOException::class)
  override fun n(configuration: H2.l): H2.n_2 {
    // codec stays null until createCodec succeeds, so the catch blocks release only a codec that
    // was really created and then rethrow the original exception.
    var codec: MediaCodec? = null
    try {
      codec = createCodec(configuration)
      Trace.beginSection("configureCodec")
      val surface = configuration.d as Surface?
      // Without a surface, API 35+ codecs may be configured with a detached surface.
      val flags = if (surface == null && (configuration.a_4 as H2.q_2).k && q2.y_2.a >= 35) 8 else 0
      // The format, surface and crypto come from the configuration's b, d and e slots; each is
      // cast and may be null.
      codec.configure(configuration.b as MediaFormat?, surface, configuration.e as MediaCrypto?, flags)
      Trace.endSection()
      Trace.beginSection("startCodec")
      codec.start()
      Trace.endSection()
      return L.u_2(codec, configuration.f as A0.e_2?)
    } catch (e: IOException) {
      codec?.release()
      throw e
    } catch (e: RuntimeException) {
      codec?.release()
      throw e
    }
  }

  @Synchronized
  fun removeAccessToken(accessToken: String) {
    // The lock on wa.n_2.b is taken and released before the token is recorded, and the marker
    // "ACCESS_TOKEN_REMOVED" is put into La.A_2.d under the token, replacing any earlier value for
    // it.
    synchronized(wa.n_2.b) {}
    synchronized(this) {
      La.A_2.d.put(accessToken, "ACCESS_TOKEN_REMOVED")
    }
  }

  override fun r(): T2.q_2 = F2.q_2()

  override fun secureDecodersExplicit(): Boolean = false

  override fun shutdown() {
  }

  companion object {
    @JvmStatic
    fun createEntry(
      context: Context?,
      destination: NavDestination,
      arguments: Bundle?,
      hostLifecycleState: androidx.lifecycle.n_2,
      provider: NavViewModelStoreProvider?
    ): L3.l {
      // Every call draws a new random UUID, so two entries built from the same destination and
      // arguments still get distinct ids.
      val id = UUID.randomUUID().toString()
      return L3.l(context, destination, arguments, hostLifecycleState, provider, id, null)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createCodec(configuration: H2.l): MediaCodec {
      // The name comes from the codec info in configuration.a_4; if createByCodecName throws
      // IOException, n's catch sees a null codec and simply rethrows.
      val name = (configuration.a_4 as H2.q_2).a
      Trace.beginSection("createCodec:$name")
      val codec = MediaCodec.createByCodecName(name)
      Trace.endSection()
      return codec
    }

    @JvmStatic
    fun createDefaultErrorClassification(): La.k_2 {
      // Two tables of error codes, each code mapped to null rather than a subcode set: 2, 4, 9, 17
      // and 341 go into the second constructor argument, and 102, 190 and 412 go into the third.
      val otherErrors = hashMapOf<Int, Set<Int>?>(
        2 to null,
        4 to null,
        9 to null,
        17 to null,
        341 to null
      )
      val transientErrors = hashMapOf<Int, Set<Int>?>(
        102 to null,
        190 to null,
        412 to null
      )
      return La.k_2(null, otherErrors, transientErrors, null, null, null)
    }

    @JvmStatic
    fun log(behavior: wa.y_2?, tag: String, string: String) {
      logString(behavior, tag, string)
    }

    // Only takes the SDK lock; nothing is written.
    @JvmStatic
    fun logFormat(behavior: wa.y_2?, tag: String, format: String?, vararg args: Any?) {
      synchronized(wa.n_2.b) {}
    }

    // Only takes the SDK lock; nothing is written.
    @JvmStatic
    fun logString(behavior: wa.y_2?, tag: String, string: String) {
      synchronized(wa.n_2.b) {}
    }

    @JvmStatic
    fun parseErrorCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
      val items = json.optJSONArray("items")
      if (items == null || items.length() == 0) {
        return null
      }
      val result = HashMap<Int, Set<Int>?>()
      val length = items.length()
      for (i in 0 until length) {
        val item = items.optJSONObject(i) ?: continue
        val code = item.optInt("code")
        if (code != 0) {
          val subcodesArray = item.optJSONArray("subcodes")
          val subcodes: HashSet<Int>?
          if (subcodesArray != null && subcodesArray.length() > 0) {
            subcodes = HashSet()
            val subcodeCount = subcodesArray.length()
            for (j in 0 until subcodeCount) {
              val subcode = subcodesArray.optInt(j)
              if (subcode != 0) {
                subcodes.add(subcode)
              }
            }
          } else {
            subcodes = null
          }
          result.put(code, subcodes)
        }
      }
      return result
    }
  }
}
