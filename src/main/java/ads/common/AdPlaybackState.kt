package ads.common

/** The state of the ads an IMA ad loader plays; each loader starts from a fresh one. */
class AdPlaybackState
