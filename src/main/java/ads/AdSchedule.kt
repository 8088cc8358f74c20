package ads

import subscription2.EventEmitter

/**
 * The ads scheduled for the content, kept in [scheduler]; [adLoader] frees what was loaded for
 * an ad, [listener] hears of ads taken off the schedule and [eventSender] carries the schedule's
 * events.
 */
class AdSchedule(
    val scheduler: AdScheduler,
    val eventSender: EventEmitter,
    val adLoader: AdLoader,
    val listener: AdScheduleListener,
) {
    val mutableScheduledAds get() = scheduler.itemsState
    val scheduledAds get() = scheduler.items

    fun remove(scheduledAdItem: AdInstance) = scheduler.removeItem(scheduledAdItem)
}

/**
 * Hears of ads taken off the schedule before their time came.
 */
interface AdScheduleListener {
    fun onRemoved(scheduledAdItem: AdInstance)
}
