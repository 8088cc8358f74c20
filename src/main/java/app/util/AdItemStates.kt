package app.util

import ads.AdItemState

/** The ad could not be loaded or played. */
fun AdItemState.isFailed(): Boolean = this == AdItemState.ERROR
