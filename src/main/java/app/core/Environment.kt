package app.core

import android.os.Build

/** Where the player runs, as it reports itself at creation: the platform and the device. */
val environment: String
    get() = "Environment(platform=${Build.VERSION.RELEASE ?: "unknown"} (${Build.VERSION.SDK_INT}), device=${Build.DEVICE ?: "unknown"} (${Build.MODEL ?: "unknown"}))"
