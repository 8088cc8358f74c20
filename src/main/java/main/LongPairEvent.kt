package main

import app1001.common.feature.MainActivityEvent

/** A main-screen event that carries two numbers (e.g. a position and a duration). */
data class LongPairEvent(val first: Long, val second: Long) : MainActivityEvent
