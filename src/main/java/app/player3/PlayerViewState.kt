/*
 * Holds one immutable snapshot of everything a video player screen draws: playback position and
 * labels, audio, subtitle and quality tracks for two player paths, ad-break progress, intro and
 * next-episode skip state, network, offline and casting status, and stream and DRM details. It is
 * a data class with a default for every constructor field, so a new state is made with copy,
 * naming only the fields that change. The getters at the end store no data of their own. They
 * rename ad fields or combine other fields at each read, so they never fall out of step with what
 * they read.
 */
package app.player3

import app1001.common.domain.model.Media
import app1001.common.domain.model.StreamDetails
import app.support2.PlayerAdSupport
import app1001.common.domain.model.Localization
import app.cast.CastUiState
import playback.InitialVideoState
import app.quality.VideoQuality
import casting.CastingIdle
import casting.CastingState
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * Several fields come in overlapping pairs, such as autoPlayNext and isAutoPlayNext,
 * currentAudioTrackIndex and selectedAudioTrackIndex, ratingThreshold and ratingPromptThreshold,
 * and isLive and isLiveContent. Copy changes only the one named, and hideSideButtons reads isLive
 * alone. Most selection indices start at -1, while both audio indices start at 0. For example,
 * showTitle "S" with mediaName "E" gives title "S" and subtitle "E", while an empty showTitle
 * gives title "E" and an empty subtitle. Equality and hashing cover only constructor fields.
 */
data class PlayerViewState(
    val theme: PlayerAdSupport = PlayerAdSupport(5),
    val introStartTimeSec: Int = 0,
    val introEndTimeSec: Int = 0,
    val creditStartTimeSec: Int = 0,
    val isError: Boolean = false,
    val isTrailer: Boolean = false,
    val localeCode: String = "",
    val startWatchingTime: Long = -1L,
    val bitmovinStartWatchingTime: Int = -1,
    val selectedSubtitleTrackIndex: Int = -1,
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val bitmovinSubtitleTracks: List<Any> = emptyList(),
    val subtitleText: String? = null,
    val selectedVideoQualityIndex: Int = -1,
    val qualityTracks: List<Any> = emptyList(),
    val bitmovinQualityTracks: List<Any> = emptyList(),
    val selectedAudioTrackIndex: Int = 0,
    val audioTracks: List<AudioTrack> = emptyList(),
    val bitmovinAudioTracks: List<Any> = emptyList(),
    val audioTracksKeys: List<Any> = emptyList(),
    val mediaControlVisibility: Boolean = true,
    val localization: Localization = Localization.EMPTY,
    val skipIntroButtonVisibility: Boolean = false,
    val nextEpisodeCounterVisibility: Boolean = false,
    val timeRemainingForNextEpisodeSec: Int = 0,
    val isAutoPlayNext: Boolean = true,
    val isLiveContent: Boolean = false,
    val isWideContent: Boolean = false,
    val isRoyaContent: Boolean = false,
    val isStarzplayContent: Boolean = false,
    val showAdsControls: Boolean = false,
    val adPlaying: Boolean = false,
    val adMute: Boolean = false,
    val adDuration: Double = 0.0,
    val currentAdPosition: Int = 0,
    val totalAds: Int = 0,
    val adProgress: Int = 0,
    val kid: String = "",
    val starzplayToken: String = "",
    val authorizationToken: String = "",
    val baseBram: Map<String, String>? = mapOf("" to ""),
    val showTitle: String = "",
    val adTagUrl: String = "",
    val showTrackSelectorDialog: Boolean = false,
    val showAdCloseButton: Boolean = false,
    val media: Media? = null,
    val currentLanguage: String = "",

    val videoState: CastUiState = InitialVideoState,
    val networkAvailable: Boolean = true,

    val showVideoErrorDialog: Boolean = false,

    val myIPAddress:String="",
    val ispName:String="",
    val mpegStreamDetails: StreamDetails? =null,

    val isLoggedIn:Boolean=false,
    val videoPlaying:Boolean=false,
    val durationDisplay: String="",
    val progressDisplay: String="",
    val duration:Double=0.0,
    val progress:Double=0.0,
    val userCountry:String="",
    val cdnUrl:String="",
    val ratingPromptThreshold:Float=0.2f,
    val loadingHidden: Boolean = false,

    val userId: String = "",
    val ratingThreshold: Float = 0.2f,
    val isOffline: Boolean = false,
    val streamDetails: StreamDetails? = null,
    val isMediaMissing: Boolean = false,
    val isLive: Boolean = false,
    val lastPlaybackAtEpochSeconds: Int = 0,
    val streamUrl: String = "",
    val isProxyDrmProtected: Boolean = false,
    val isEzDrmProtected: Boolean = false,
    val isDirectStream: Boolean = false,
    val skipIntroStart: Int = -1,
    val themeSongEnd: Int = -1,
    val creditsStart: Int = -1,
    val isPlaying: Boolean = false,
    val currentPosition: Double = 0.0,
    val showSkipIntro: Boolean = false,
    val showSkipNext: Boolean = false,
    val skipNextCountdown: Int = 0,
    val autoPlayNext: Boolean = true,
    val isControlsVisible: Boolean = true,
    val isSettingsVisible: Boolean = false,
    val errorMessage: String? = null,
    val currentTextTrackIndex: Int = -1,
    val currentAudioTrackIndex: Int = 0,
    val currentBitrateIndex: Int = -1,
    val videoQualities: List<Pair<String, VideoQuality>> = emptyList(),
    val showOfflineDialog: Boolean = false,
    val positionWatchedSeconds: Long = 0L,
    val isFinished: Boolean = false,
    val isAdPaused: Boolean = false,
    val mediaName: String = "",
    val sliderRange: Double = 1.0,
    val sliderPosition: Double = 0.0,
    val seekTimeLabel: String = "",
    val currentTimeLabel: String = "",
    val mikaIsConnected: Boolean = true,
    val castingState: CastingState = CastingIdle,

    ) {
    /** The ad controls' names for the ad fields: shown, position in the break, ads in the break, progress. */
    val adVisible: Boolean get() = showAdsControls
    // Derived from currentAdPosition at each read. As a body property it is not a constructor
    // field, so it cannot be passed to copy and takes no part in equals.
    val adIndex: Int get() = currentAdPosition
    // Reads totalAds each time, so the only way to change it is to set totalAds through copy.
    val adCount: Int get() = totalAds
    // Returns adProgress unchanged, with no scaling, so its unit is whatever the code that sets
    // adProgress stores.
    val adPositionMs: Int get() = adProgress

    /** The player column's title: the show's, else what plays. */
    val title: String get() = showTitle.ifEmpty { mediaName }

    /** The player column's subtitle: what plays of a show (an episode), none otherwise. */
    val subtitle: String get() = if (showTitle.isEmpty()) "" else mediaName

    /** A live stream is not sought, so the player column's rewind and forward are not drawn. */
    val hideSideButtons: Boolean get() = isLive

    /** A DRM-protected stream, whose content token is looked up before it is cast. */
    val isProtected: Boolean get() = isProxyDrmProtected || isEzDrmProtected
}
