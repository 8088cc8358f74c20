// Stands in for the session replay SDK's mask level (how much text and imagery is hidden).
package com.amplitude.android.sessionreplay.config

enum class MaskLevel { LIGHT, MEDIUM, CONSERVATIVE }
