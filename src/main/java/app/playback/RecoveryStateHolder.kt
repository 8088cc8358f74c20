package app.playback

/** Holds how far the recovery from playback errors went; the recovery services pass it on. */
class RecoveryStateHolder
