package data.loader

/** Fetches, processes and saves data, each step suspending; the frames of this package resume them. */
interface DataProcessor {
    suspend fun fetch(source: Any?): Any?

    suspend fun process(source: Any?): Any?

    suspend fun save(): Any?
}
