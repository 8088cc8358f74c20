/*
 * Groups linear ads scheduled at one time, optionally replacing content for a duration.
 */
package app.ads.model

data class DefaultAdBreak(
    override val id: String,
    override val scheduleTime: Double,
    override val ads: List<DefaultLinearAd>,
    override val replaceContentDuration: Double?,
) : AdBreakModel
