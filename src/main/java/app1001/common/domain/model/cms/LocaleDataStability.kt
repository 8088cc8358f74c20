package app1001.common.domain.model.cms

/** The stability that the Compose compiler gave [LocaleData] (its generated `$stable` field), as compiled callers pass it in their changed flags. */
val LocaleData.Companion.`$stable`: Int
    get() = localeDataStability

/** Read once: the field is a constant of the compiled class. */
private val localeDataStability: Int = LocaleData::class.java.getField("\$stable").getInt(null)
