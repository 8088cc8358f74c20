package common

/** Hears the progress of app.player2.AdsLoader; the code names only [DEFAULT], which ServiceFactory (type 17) sets on it. */
interface ProgressListener {
    companion object {
        /** The listener a new loader gets. */
        @JvmField
        val DEFAULT: ProgressListener = object : ProgressListener {}
    }
}
