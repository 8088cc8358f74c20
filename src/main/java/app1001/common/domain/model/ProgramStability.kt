package app1001.common.domain.model

/** The stability that the Compose compiler gave [Program] (its generated `$stable` field), as compiled callers pass it in their changed flags. */
val Program.Companion.`$stable`: Int
    get() = programStability

/** Read once: the field is a constant of the compiled class. */
private val programStability: Int = Program::class.java.getField("\$stable").getInt(null)
