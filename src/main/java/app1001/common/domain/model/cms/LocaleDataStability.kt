package app1001.common.domain.model.cms

/** The stability that the Compose compiler gave [LocaleData] (its generated `$stable` field), as compiled callers pass it in their changed flags. */
val LocaleData.Companion.`$stable`: Int
    get() = LocaleData::class.java.getField("\$stable").getInt(null)
