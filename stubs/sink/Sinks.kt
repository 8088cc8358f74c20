// Stands in for a sink, its factory and its default settings that R8 merged into FeatureHook (library types, unidentified): a sink keeps the input it is made for and its settings.
package sink

import input.InputSpec

class Sink(val input: InputSpec?, val settings: SinkDefaults.Settings)

object SinkDefaults {
    /** A sink's settings: its buffer size in bytes. */
    class Settings(val bufferSize: Int)

    @JvmField val DEFAULT = Settings(64 * 1024)
}

interface SinkFactory {
    fun createSink(input: InputSpec?): Sink
}
