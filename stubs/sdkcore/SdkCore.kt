// Stands in for the Facebook SDK's FeatureManager (features and their on-switches, with no gatekeeper server here each at its default), its instrument's start (InstrumentManager), its report file filters, its data processing options and its request validation.
package sdkcore

import android.content.Context
import app.monitor.FeatureHook
import java.io.File
import java.io.FilenameFilter
import org.json.JSONObject
import sdk.RequestBatch
import sdk.Sdk

enum class Feature(val parent: Feature?, val defaultEnabled: Boolean) {
    Instrument(null, true),
    CrashReport(Instrument, true),
    CrashShield(CrashReport, true),
    ThreadCheck(CrashReport, true),
    ErrorReport(Instrument, true),
    AnrReport(Instrument, true),
}

/** Told whether a feature is enabled. */
interface FeatureCallback {
    fun setFeatureEnabled(isEnabled: Boolean)
}

object FeatureManager {
    /** A feature is on when its parent is and its switch (none is fetched here: its default) is. */
    @JvmStatic fun isEnabled(feature: Feature): Boolean = feature.defaultEnabled && (feature.parent == null || isEnabled(feature.parent))

    @JvmStatic fun checkFeature(feature: Feature, callback: FeatureCallback) = callback.setFeatureEnabled(isEnabled(feature))
}

/** The SDK's instrument: crash reports, error reports and ANR reports, each as its feature allows. */
object InstrumentManager {
    @JvmStatic fun start() {
        if (!FeatureManager.isEnabled(Feature.Instrument)) return
        FeatureManager.checkFeature(Feature.CrashReport, FeatureHook(17))
        FeatureManager.checkFeature(Feature.ErrorReport, FeatureHook(18))
        FeatureManager.checkFeature(Feature.AnrReport, FeatureHook(19))
    }
}

/** Picks the report files of one kind by their names: 1 crash, 2 analysis, 3 crash shield and thread check, 4 error, 5 ANR reports. */
class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = when (kind) {
        1 -> name.matches(Regex("^crash_log_[0-9]+\\.json$"))
        2 -> name.matches(Regex("^analysis_log_[0-9]+\\.json$"))
        3 -> name.matches(Regex("^(shield_log_|thread_check_log_)[0-9]+\\.json$"))
        4 -> name.matches(Regex("^error_log_[0-9]+\\.json$"))
        else -> name.matches(Regex("^[0-9]+\\.json$"))
    }
}

object SdkUtils {
    /** Whether the data processing options the app set (the SDK's preferences) restrict processing ("LDU"). */
    @JvmStatic fun isProcessingRestricted(): Boolean {
        val stored = Sdk.applicationContext().getSharedPreferences("com.facebook.sdk.DataProcessingOptions", Context.MODE_PRIVATE)
            .getString("data_processing_options", null) ?: return false
        val options = JSONObject(stored).optJSONArray("data_processing_options") ?: return false
        return (0 until options.length()).any { options.optString(it).equals("LDU", ignoreCase = true) }
    }
}

object Validation {
    @JvmStatic fun checkBatch(batch: RequestBatch) {
        require(batch.requests.isNotEmpty()) { "Container 'requests' cannot be empty" }
    }
}
