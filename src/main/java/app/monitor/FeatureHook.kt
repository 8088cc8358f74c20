/*
 * Implements many small callback interfaces for media playback and crash reporting in one class,
 * where the constructor's kind picks the branch for methods that have more than one behaviour.
 * accept, setFeatureEnabled, createExtractors and loadExtractorConstructor switch on kind, while
 * the other overrides do the same thing for every kind. The setFeatureEnabled branches work on
 * shared static state: a lock-guarded crash handler singleton, an atomic flag for ANR handling,
 * and report files read from ReportStore's directory and then posted or sent. The companion object
 * wraps bitmap decoding so that parser and I/O errors come out as one exception type.
 */
package app.monitor

import androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import amr.AmrExtractor
import analysis.ExceptionAnalyzer
import android.graphics.Bitmap
import anr.AnrDetector
import anr.AnrHandler
import com.google.common.collect.ImmutableList
import crash.CrashHandler
import crashshield.CrashShield
import defaults.PlayerDefaults
import drm.MediaDrmHandle
import drm.MediaDrmProvider
import drm.PlatformMediaDrm
import errorreport.ErrorReport
import events.EventListener
import extractor.Extractor
import extractor.ExtractorsFactory
import imaging.BitmapDecoder
import input.InputSpec
import instrument.ReportCallback
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import loader.InstrumentLoader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payload.PayloadReaderFactory
import playback.EventTime
import player.ResourceHolder
import playlist.PlaylistParserFactory
import playlist.PlaylistSource
import playlist.PlaylistSourceFactory
import policy.ErrorPolicy
import reports.ReportStore
import sdk.ApiRequest
import sdk.RequestBatch
import sdk.RequestTask
import sdk.Sdk
import sdk.SdkSettings
import sdkcore.Feature
import sdkcore.FeatureCallback
import sdkcore.FeatureManager
import sdkcore.ReportFileFilter
import sdkcore.SdkUtils
import sdkcore.Validation
import sink.Sink
import sink.SinkDefaults
import sink.SinkFactory
import sorting.ReportComparator
import subtitle.SubtitleDefaults
import toggles.FeatureToggle
import trackselection.InvalidationListener
import ts.Ac3Extractor
import ts.Ac4Extractor
import ts.AdtsExtractor
import ts.PsExtractor
import ts.TsExtractor
import util.Logger
import util.TimestampAdjuster
import util.ValueConsumer
import wav.WavExtractor

// Groups several small callbacks; kind selects which one an instance performs.
class FeatureHook(@JvmField val kind: Int) : ReadinessCheck, DrmSessionReference, MediaDrmProvider,
    PlaylistSourceFactory, ExtractorsFactory, FeatureCallback,
    InvalidationListener, ValueConsumer, SinkFactory, EventListener
{

    // Builds a new playlist source from the three factories exactly as given, so null arguments
    // are passed straight through.
    override fun createSource(
        dataSourceFactory: HlsDataSourceFactory?,
        errorPolicy: ErrorPolicy?,
        parserFactory: PlaylistParserFactory?
    ): PlaylistSource = PlaylistSource(dataSourceFactory, errorPolicy, parserFactory)


    // kind 22 releases the resource held by a ResourceHolder. Any other kind treats the argument
    // as an ExecutorService and shuts it down, so an argument of the wrong type fails with
    // ClassCastException.
    override fun accept(t: Any) {
        when (kind) {
            22 -> (t as ResourceHolder).resource.release()

            else -> (t as ExecutorService).shutdown()
        }
    }

    // Callers always receive a handle: either the platform one, or a DummyExoMediaDrm after the
    // failure has been logged with the scheme UUID.
    override fun acquireExoMediaDrm(schemeUuid: UUID?): MediaDrmHandle {
        try {
            return PlatformMediaDrm(schemeUuid)
        } catch (e: Exception) {
            // Any failure to create the platform instance falls back to the placeholder below.
        }

        Logger.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $schemeUuid.")
        return DummyExoMediaDrm()
    }



    // Each kind enables a different subsystem, and only kind 9 does anything when isEnabled is
    // false.
    override fun setFeatureEnabled(isEnabled: Boolean) {

        when (kind) {
            // kind 9 skips the toggle once CrashShield has marked FeatureToggle as crashing. Any
            // throw from setting it is handed to CrashShield instead of propagating.
            9 -> if (!CrashShield.isObjectCrashing(FeatureToggle::class.java)) {
                try {
                    FeatureToggle.enabled.set(isEnabled)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(FeatureToggle::class.java, e)
                }
            }

            17 -> if (isEnabled) {
                // Installs the crash handler once, keeping the previous default handler.
                synchronized(CrashHandler.lock) {
                    // Pending analysis reports are sent on every enabling call, even when the
                    // handler is already installed.
                    if (SdkSettings.isAutoLogEnabled()) {
                        ErrorPolicy.sendAnalysisReports()
                    }
                    if (CrashHandler.instance != null) {
                        SentryLogcatAdapter.w("Pa.a", "Already enabled!")
                    } else {
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // The saved-report upload runs only when the CrashShield feature is on.
                // CrashShield.enabled is still set afterwards when auto-logging is off or
                // processing is restricted.
                if (FeatureManager.isEnabled(Feature.CrashShield)) {
                    ExceptionAnalyzer.enabled = true
                    if (SdkSettings.isAutoLogEnabled() && !SdkUtils.isProcessingRestricted()) {
                        // A missing report directory or a failed listing gives an empty array, so
                        // the loop below does nothing.
                        val reportFiles = ReportStore.getReportDir()?.listFiles(ReportFileFilter(3)) ?: arrayOf()

                        val requests = ArrayList<ApiRequest>()

                        for (file in reportFiles)
                        {
                            // Files whose loaded data is invalid are skipped. Each valid file
                            // becomes its own POST carrying the data's string form under
                            // crash_shield; with application id 123 the path is 123/instruments.
                            val data = InstrumentLoader.load(file)
                            if (data.isValid()) {
                                val params = JSONObject()
                                try {
                                    params.put("crash_shield", data.toString())
                                    requests.add(
                                        ApiRequest.newPostRequest(
                                            null,
                                            String.format("%s/instruments", Sdk.getApplicationId()),
                                            params,
                                            ReportCallback(data, 0)
                                        )
                                    )
                                } catch (e: JSONException) {
                                    // A report that cannot be encoded is skipped.
                                }
                            }
                        }

                        // All requests go out together in one batch, and only if there is at least
                        // one. The batch is checked before the task is queued on the SDK executor.
                        if (requests.isNotEmpty()) {
                            val batch = RequestBatch(requests)
                            Validation.checkBatch(batch)
                            RequestTask(batch).executeOnExecutor(Sdk.getExecutor())
                        }
                    }
                    CrashShield.enabled = true
                }
                FeatureManager.isEnabled(Feature.ThreadCheck)
            }

            // When the JSON can be read, a missing timestamp becomes 0 rather than null. In that
            // case the error_message alone decides whether the report is kept.
            18 ->if (isEnabled){
                  if (SdkSettings.isAutoLogEnabled() && !SdkUtils.isProcessingRestricted()) {
                      val reportDir = ReportStore.getReportDir()
                      val savedReports: Array<File> =
                          if (reportDir == null) arrayOf() else reportDir.listFiles(ReportFileFilter(4)) ?: arrayOf()

                      val validReports: MutableList<ErrorReport> = ArrayList()

                      for (file in savedReports)
                      {
                          val report = ErrorReport()
                          report.filename = file.name
                          val json = ReportStore.readJson(report.filename)
                          if (json != null) {
                              report.timestamp = json.optLong("timestamp", 0)
                              report.message = json.optString("error_message", null)
                          }
                          if(report.message != null && report.timestamp != null) validReports.add(report)
                      }

                      // The cap below keeps the first reports in this order, so this comparator
                      // decides which reports are sent.
                      validReports.sortWith(ReportComparator(8))

                      // At most 1000 reports are sent.
                      val reports = JSONArray()
                      // With 1500 valid reports, indices 0 to 999 are added and the rest are
                      // dropped. validReports itself is left whole and goes in full to the
                      // callback.
                      for (i in validReports.indices) { if (i < 1000) reports.put(validReports[i]) }

                      ReportStore.sendReports("error_reports", reports, ReportCallback(validReports, 1))
                  }
                }

            else -> if (isEnabled) {
                // Any other kind enables ANR handling while holding a lock on AnrHandler's class.
                // A call made while CrashShield marks AnrHandler as crashing does nothing.
                synchronized(AnrHandler::class.java) {
                    if (!CrashShield.isObjectCrashing(AnrHandler::class.java)) {
                        try {
                            // Only the first enabling call starts the detector.
                            if (!AnrHandler.enabled.getAndSet(true)) {
                                if (SdkSettings.isAutoLogEnabled()) {
                                    AnrHandler.sendAnrReports()
                                }
                                if (!CrashShield.isObjectCrashing(AnrDetector::class.java)) {
                                    try {
                                        // The detection task runs at once and then every 500 ms.
                                        // If scheduling throws, the error goes to CrashShield
                                        // under AnrDetector, and the enabled flag stays true.
                                        AnrDetector.scheduler.scheduleAtFixedRate(
                                            AnrDetector.detectionTask, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(AnrDetector::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(AnrHandler::class.java, e)
                        }
                    }
                }
            }
        }

    }


    // Each call returns a one-element array holding a new extractor. Kinds not listed here get
    // AmrExtractor(0).
    override fun createExtractors(): Array<Extractor> {
        when (kind) {
            4 -> return arrayOf<Extractor>(Ac3Extractor())
            5 -> return arrayOf<Extractor>(Ac4Extractor())
            8 -> return arrayOf<Extractor>(
                TsExtractor(
                    1,
                    1,
                    SubtitleDefaults.parserFactory,
                    TimestampAdjuster(0L),
                    PayloadReaderFactory(0, ImmutableList.of(), 2)
                )
            )
            6 -> return arrayOf<Extractor>(AdtsExtractor(0))
            7 -> return arrayOf<Extractor>(PsExtractor())

            11 -> return arrayOf<Extractor>(WavExtractor())

            else -> return arrayOf<Extractor>(AmrExtractor(0))
        }
    }

    override fun onEvent(eventTime: EventTime?, playbackEventName: String) {
        // Both arguments are ignored.
    }

    override fun onTrackSelectionsInvalidated() {
        val selection = PlayerDefaults.trackSelection
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun release() {
    }

    // Wraps the input with SinkDefaults.DEFAULT for every kind, and a null input is passed
    // through.
    override fun createSink(
        input: InputSpec?
    ): Sink {
        return Sink(input, SinkDefaults.DEFAULT)
    }

    // Looks up an optional extension extractor by reflection.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    // kind 26 returns the FLAC extractor's int constructor only when FlacLibrary.isAvailable()
    // returns true, and null otherwise. Every other kind returns the MIDI extractor's no-argument
    // constructor. A missing class or method is thrown to the caller.
    fun loadExtractorConstructor(): Constructor<*>? {
        when (kind) {
            26 -> {
                val available = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
                // Comparing with true also treats a null or non-Boolean result as unavailable.
                return if (true == available) {
                    // asSubclass makes a loaded class that is not an Extractor fail with
                    // ClassCastException before any constructor lookup.
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }

            else -> return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    companion object {
        /**
         * A ParserException is turned into an ImageDecoderException whose message gives both the
         * array size and the requested length. An IOException is wrapped as well, and other
         * exceptions pass through unchanged.
         */
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeBitmap(length: Int, data: ByteArray): Bitmap {
            try {
                return BitmapDecoder.decode(length, data)
            } catch (e: ParserException) {
                throw ImageDecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.size
                            + ", input length = " + length + ")", e
                )
            } catch (e: IOException) {
                throw ImageDecoderException(e)
            }
        }
    }
}
