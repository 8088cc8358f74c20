// Stands in for media3's Timeline (and its one-letter members) under its R8 name.
package n2

import androidx.media3.common.Timeline

fun Timeline.b(periodUid: Any): Int = getIndexOfPeriod(periodUid)

fun Timeline.f(periodIndex: Int, period: Timeline.Period, setIds: Boolean): Timeline.Period = getPeriod(periodIndex, period, setIds)

fun Timeline.g(periodUid: Any, period: Timeline.Period): Timeline.Period = getPeriodByUid(periodUid, period)

fun Timeline.h(): Int = periodCount

fun Timeline.m(windowIndex: Int, window: Timeline.Window, defaultPositionProjectionUs: Long): Timeline.Window =
    getWindow(windowIndex, window, defaultPositionProjectionUs)

fun Timeline.n(windowIndex: Int, window: Timeline.Window): Timeline.Window = getWindow(windowIndex, window)

fun Timeline.o(): Int = windowCount

fun Timeline.p(): Boolean = isEmpty

fun Timeline.i(window: Timeline.Window, period: Timeline.Period, windowIndex: Int, windowPositionUs: Long): android.util.Pair<Any, Long> =
    getPeriodPositionUs(window, period, windowIndex, windowPositionUs)
