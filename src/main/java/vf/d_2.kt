package vf

/** The styles of the app's dialogs: [h] the error dialog's. */
enum class d_2 {
    INFO, ERROR;

    companion object {
        @JvmField
        val h: d_2 = ERROR
    }
}
