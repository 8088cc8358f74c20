package app1001.common.domain.model

/** The stability that the Compose compiler gave [Channel] (its generated `$stable` field), as compiled callers pass it in their changed flags. */
val Channel.Companion.`$stable`: Int
    get() = channelStability

/** Read once: the field is a constant of the compiled class. */
private val channelStability: Int = Channel::class.java.getField("\$stable").getInt(null)
