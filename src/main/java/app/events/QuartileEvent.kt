package app.events

import app.ads.QuartilePoint

/** The player's event for an ad reaching [quartile]. */
class QuartileEvent(val quartile: QuartilePoint?)
