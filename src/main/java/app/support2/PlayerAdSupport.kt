/*
 * Bundles several unrelated behaviours into one class, and its integer variant picks among some of
 * them. On the instance side it acts as a media3 LoadErrorHandlingPolicy: the three interface
 * overrides delegate to open helpers that decide whether a failed HTTP load may fall back, how
 * long to wait before a retry and how many retries to allow. Other instance methods behave as an
 * empty chunk sequence, log profile-installer results unless variant is 15, or read package
 * signatures. The companion object holds stateless helpers that parse permission JSON, build an
 * auth logger Bundle, create Typefaces, copy ad fields, convert player error events and upload
 * stored crash reports.
 */
package app.support2

import androidx.compose.ui.text.font.FontWeight
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.common.ParserException
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.deficiency.ErrorEvent
import androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.common.C
import A2.u_2
import T2.*
import U0.*
import g7.*
import l7.*
import m7.*
import r7.*
import t2.*
import La.H_2
import La.J_2
import Nc.I_2
import app.analytics.dtos.LegacyErrorData
import V6.q_2
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.HashMap
import java.util.NoSuchElementException
import o0.S_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import t2.A_2

open class PlayerAdSupport : P2.o_2, P1.b_2, Q2.l, Q5.b_2, T2.p, T3.b_2, LoadErrorHandlingPolicy {

    val variant: Int

    /**
     * Stores variant only; the variant-specific setup runs only in the one-argument constructor.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    constructor(variant: Int) {
        this.variant = variant
        // Variant 5 converts twelve default theme colours with Color.valueOf; every other variant
        // takes the else branch.
        when (variant) {
            5 -> {
                Color.valueOf(S_2.H(theme.DefaultAccent))
                Color.valueOf(S_2.H(theme.DefaultBackground))
                Color.valueOf(S_2.H(theme.DefaultColorOnAccent))
                Color.valueOf(S_2.H(theme.DefaultColorOnBackground))
                Color.valueOf(S_2.H(theme.DefaultAlternativeBackground))
                Color.valueOf(S_2.H(theme.DefaultOverlay))
                Color.valueOf(S_2.H(theme.DefaultError))
                Color.valueOf(S_2.H(theme.DefaultDialogBackground))
                Color.valueOf(S_2.H(theme.DefaultDialogBackgroundVariant))
                Color.valueOf(S_2.H(theme.DefaultErrorVariant))
                Color.valueOf(S_2.H(theme.DefaultCustomColor1))
                Color.valueOf(S_2.H(theme.DefaultCustomColor2))
            }
            else -> {
                s.f_2(0)
                HashMap<Any, Any>()
            }
        }
    }

    private fun noOp() {}

    private fun ignoreResult(code: Int, data: Serializable?) {}

    /**
     * Variant 15 ignores every result. For any other variant the code is mapped to its constant
     * name. Codes 6, 7 and 8 go to the Sentry error log with data as the throwable, so data must
     * then be a Throwable or null, and all other codes go to Log.d. Code 9 or any unlisted code
     * logs an empty message; for example, code 4 logs RESULT_NOT_WRITABLE at debug level.
     */
    override fun a(code: Int, data: Serializable?) {
        when (variant) {
            15 -> {}
            else -> {
                val message = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    SentryLogcatAdapter.e("ProfileInstaller", message, data as Throwable?)
                }
            }
        }
    }

    override fun b(list: List<SequenceableLoader>, list1: List<List<Int>>): SequenceableLoader {
        return P2.n_2(list, list1)
    }

    override fun c(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun d(): b6.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun e() {
        when (variant) {
            15 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    override fun f(f: Float): Boolean {
        return false
    }

    override fun g(): SequenceableLoader {
        return P2.n_2(ImmutableList.of(), ImmutableList.of())
    }

    /**
     * Since isEmpty returns true and next returns false, there is never a current chunk, so both
     * chunk-time getters throw NoSuchElementException.
     */
    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun h(): Float {
        return 0.0f
    }

    /**
     * Rethrows the given error unchanged, so this method never returns normally.
     */
    override fun i(error: P1.a_2): Any? {
        throw error
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(): Float {
        return 1.0f
    }

    override fun maybeThrowError() {}

    override fun next(): Boolean {
        return false
    }

    /**
     * loadInfo.c must be an IOException or null for the cast to succeed. Only errors accepted by
     * isFallbackEligible get a fallback. Type 1 is checked first with a 300000 ms exclusion and
     * type 2 next with 60000 ms, so type 1 wins when options accept both; if neither is accepted
     * the result is null.
     */
    fun selectFallback(options: T2.i_2, loadInfo: g7.k_2): FallbackSelection? {
        if (!isFallbackEligible(loadInfo.c as IOException?)) {
            return null
        }
        if (options.a(1)) {
            return FallbackSelection(1, 300000L)
        }
        if (options.a(2)) {
            return FallbackSelection(2, 60000L)
        }
        return null
    }

    /**
     * Data type 7 allows six retries and every other type allows three; for example, type 4
     * returns 3.
     */
    open fun minimumRetryCount(dataType: Int): Int {
        return if (dataType == 7) 6 else 3
    }

    /**
     * Parser, file-not-found, cleartext and unexpected-loader errors skip the loop and return
     * C.TIME_UNSET. Any other error, including a null one, has its cause chain walked, and a
     * DataSourceException whose a is 2008 anywhere in that chain also gives TIME_UNSET.
     */
    open fun retryDelayMs(loadInfo: g7.k_2): Long {
        var error: Throwable? = loadInfo.c as IOException?
        if (error !is ParserException && error !is FileNotFoundException && error !is CleartextNotPermittedException && error !is UnexpectedLoaderException) {
            val reason = DataSourceException.POSITION_OUT_OF_RANGE
            while (true) {
                if (error == null) {
                    // Reached at the end of the cause chain: with b = 3 the delay is 2000 ms, and
                    // from b = 6 upward it is capped at 5000 ms.
                    return Math.min((loadInfo.b - 1) * 1000, 5000).toLong()
                }
                if (error is DataSourceException && error.a == 2008) {
                    break
                }
                error = error.cause
            }
        }
        return C.TIME_UNSET
    }

    /**
     * The three interface overrides delegate to helpers, so a subclass changes the policy by
     * overriding the open isFallbackEligible, minimumRetryCount or retryDelayMs; selectFallback
     * itself is not open.
     */
    override fun getFallbackSelectionFor(fallbackOptions: T2.i_2, loadErrorInfo: g7.k_2): FallbackSelection? = selectFallback(fallbackOptions, loadErrorInfo)

    override fun getRetryDelayMsFor(loadErrorInfo: g7.k_2): Long = retryDelayMs(loadErrorInfo)

    override fun getMinimumLoadableRetryCount(dataType: Int): Int = minimumRetryCount(dataType)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
        // NameNotFoundException.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Null, or any IOException that is not an A_2, returns false. For an A_2 its d must be 403,
     * 404, 410, 416, 500 or 503, so 401 or 502 give false.
     */
    open fun isFallbackEligible(e: IOException?): Boolean {
        if (e !is A_2) {
            return false
        }
        val responseCode = e.d
        return responseCode == 403 || responseCode == 404 || responseCode == 410 ||
            responseCode == 416 || responseCode == 500 || responseCode == 503
    }

    fun isSupportedSequence(sequence: CharSequence?): Boolean {
        return sequence is B1.g_2
    }

    companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(obj: JSONObject): u_2 {
            // getJSONObject and getJSONArray throw JSONException when permissions or its data
            // array is missing; each element of data is expected to be a JSON object.
            val permissionsArray = obj.getJSONObject("permissions").getJSONArray("data")
            val granted = mutableListOf<String>()
            val declined = mutableListOf<String>()
            val expired = mutableListOf<String>()
            var i = 0
            val len = permissionsArray.length()
            while (i < len) {
                val item = permissionsArray.optJSONObject(i)
                val permission = item.optString("permission")
                // Entries with an empty permission or the permission installed are skipped, and a
                // status other than granted, declined or expired drops the entry. For example,
                // permission email with status declined adds email to declined; repeated entries
                // are added again.
                if (permission.isNotEmpty() && permission != "installed") {
                    when (item.optString("status")) {
                        "granted" -> granted.add(permission)
                        "declined" -> declined.add(permission)
                        "expired" -> expired.add(permission)
                    }
                }
                i++
            }
            val result = u_2()
            result.a = granted
            result.b = declined
            result.c = expired
            return result
        }

        @JvmStatic
        fun createAuthLoggerBundle(loggerId: String?): Bundle {
            val executor = Ta.j_2.c
            // Keys carry a numeric prefix. Method, result, error code, error message and extras
            // start as empty strings, the timestamp is the current wall-clock time in
            // milliseconds, and a null loggerId is stored as a null value.
            val bundle = Bundle()
            val timestamp = System.currentTimeMillis()
            bundle.putLong("1_timestamp_ms", timestamp)
            bundle.putString("0_auth_logger_id", loggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun createTypeface(fontFamily: String?, weight: FontWeight, style: Int): Typeface {
            return when {
                // When u_2.a(style, 0) holds, weight equals FontWeight.h and no family name is
                // given, the shared Typeface.DEFAULT is returned instead of a newly created
                // typeface.
                U0.u_2.a(style, 0) && weight == FontWeight.h && (fontFamily == null || fontFamily.isEmpty()) -> Typeface.DEFAULT
                else -> {
                    // Only a null family falls back to Typeface.DEFAULT; an empty string is passed
                    // to Typeface.create by name. The weight's a and u_2.a(style, 1) become the
                    // weight and italic arguments of a Typeface.create overload that needs API 28
                    // or later.
                    val family = if (fontFamily == null) Typeface.DEFAULT else Typeface.create(fontFamily, Typeface.NORMAL)
                    Typeface.create(family, weight.a, U0.u_2.a(style, 1))
                }
            }
        }

        @JvmStatic
        fun createTypefaceFromStyle(fontFamily: String?, weight: FontWeight, style: Int): Typeface {
            return when {
                U0.u_2.a(style, 0) && weight == FontWeight.h && (fontFamily == null || fontFamily.isEmpty()) -> Typeface.DEFAULT
                else -> {
                    // Unlike createTypeface, the value from c_2.y, computed from style and weight,
                    // is the Android style argument, and an empty family name is treated like null
                    // and resolved through defaultFromStyle.
                    val androidStyle = o2.c_2.y(style, weight)
                    if (fontFamily == null || fontFamily.isEmpty()) {
                        Typeface.defaultFromStyle(androidStyle)
                    } else {
                        Typeface.create(fontFamily, androidStyle)
                    }
                }
            }
        }

        @JvmStatic
        fun copyPlayerAdInfo(target: K6.a_2, playerAd: Ad) {
            // Fields g to j come from the ad's data and become null when getData() returns null.
            target.a = playerAd.e()
            target.b = playerAd.getWidth()
            target.c = playerAd.getHeight()
            target.d = playerAd.getId()
            target.e = playerAd.g()
            target.f = playerAd.f()
            target.g = playerAd.getData()?.i()
            target.h = playerAd.getData()?.m()
            target.i = playerAd.getData()?.e()
            target.j = playerAd.getData()?.j()
            // Linear fields are filled only when the data is an m7.c_2; otherwise target keeps
            // whatever it already held. Within this branch C, B and A are reset to null.
            if (playerAd.getData() is m7.c_2) {
                val linearData = playerAd.getData() as m7.c_2
                target.x = linearData.k()
                target.k = linearData.d()?.a
                target.l = linearData.d()?.b
                target.y = linearData.c()?.size
                target.t = linearData.l()
                target.n = linearData.g()?.b
                target.m = linearData.g()?.a
                target.o = linearData.o()
                target.p = linearData.n()?.b
                target.q = linearData.n()?.a
                target.r = linearData.n()?.c?.a
                target.s = linearData.n()?.c?.b
                target.z = linearData.h()
                val durationMs = linearData.b()
                // The value is converted to Long before the multiply by 1000, so any fractional
                // part is dropped first: 12.7 gives 12000. A null value leaves u null.
                target.u = if (durationMs != null) {
                    durationMs.toLong() * 1000
                } else {
                    null
                }
                target.C = null
                target.B = null
                target.A = null
                target.w = linearData.a()?.b
                target.v_3 = linearData.a()?.a
            }
            if (playerAd.getData() is m7.c_2) {
                val linearData = playerAd.getData() as m7.c_2
                target.G = linearData.f()
            }
            // For a Q8.m_2 ad, F is its duration times 1000, E records whether d() is non-null,
            // and D is d() times 1000, or null when d() is null.
            if (playerAd is Q8.m_2) {
                target.F = playerAd.getDuration().toLong() * 1000
                target.E = playerAd.d() != null
                val skipOffsetMs = playerAd.d()
                target.D = if (skipOffsetMs != null) {
                    skipOffsetMs.toLong() * 1000
                } else {
                    null
                }
            }
        }

        @JvmStatic
        fun toErrorResponse(event: Event): V6.n_2 {
            // Any event that is not an ErrorEvent throws ClassCastException here.
            val errorEvent = event as ErrorEvent
            val data = errorEvent.getData()
            var causeJson: String? = null
            var legacyErrorData: LegacyErrorData? = null
            // Throwable data supplies the message, with toString() as the fallback for a null
            // message, and also builds legacyErrorData; any other data is serialised whole into
            // additionalData and legacyErrorData stays null.
            val throwable = if (data is Throwable) data else null
            val errorData: q_2
            if (throwable != null) {
                val cause = throwable.cause
                if (cause != null) {
                    // The cause is serialised to JSON and embedded as a string in the outer error
                    // data; a Gson failure is swallowed and leaves causeJson null.
                    val causeData = q_2(cause.message ?: cause.toString(), xa.i_2.c0(cause), null)
                    try {
                        causeJson = Gson().toJson(causeData)
                    } catch (_: Exception) {
                    }
                }
                errorData = q_2(throwable.message ?: throwable.toString(), xa.i_2.c0(throwable), causeJson)
                legacyErrorData = LegacyErrorData(throwable.message ?: throwable.toString(), xa.i_2.c0(throwable))
            } else {
                val rawData = errorEvent.getData()
                // Null data, or data Gson cannot serialise, gives a null additionalData instead of
                // an exception.
                val dataJson: String? = if (rawData != null) {
                    try {
                        Gson().toJson(rawData)
                    } catch (_: Exception) {
                        null
                    }
                } else {
                    null
                }
                errorData = q_2(additionalData = dataJson)
            }
            return V6.n_2(errorEvent.getCode().value, errorEvent.getMessage(), errorData, legacyErrorData)
        }

        // Sends at most five valid crash reports, in sorted order.
        @JvmStatic
        fun uploadCrashReports() {
            if (J_2.z()) {
                return
            }
            val directory = Sa.b_2.F()
            val files: Array<File> = if (directory == null) {
                arrayOf()
            } else {
                // A missing directory, or a listFiles call that returns null, gives no files and
                // so an empty array.
                directory.listFiles(H_2(1)) ?: arrayOf()
            }
            val reports = ArrayList<Na.d_2>(files.size)
            for (file in files) {
                reports.add(I_2.Z(file))
            }
            val validReports = ArrayList<Na.d_2>()
            for (report in reports) {
                // Only reports whose a() is true are kept; with eight files of which six pass, six
                // are sorted and the array gets the first five.
                if (report.a()) {
                    validReports.add(report)
                }
            }
            val sortedReports = validReports.sortedWith(E3.d_2(6))
            val array = JSONArray()
            for (index in 0 until Math.min(sortedReports.size, 5)) {
                array.put(sortedReports[index])
            }
            // The array holds at most the first five reports, but Oa.b_2 receives the whole sorted
            // list.
            Sa.b_2.P("crash_reports", array, Oa.b_2(sortedReports, 1))
        }
    }
}
