/*
 * Builds an event by mutating it: name, eventName and event all read and write one name, and put
 * and putAttribute store properties the same way.
 */
package analytics

/**
 * One analytics event being built: its name and its properties.
 */
class TrackingEvent(var name: String = "") {
    private val properties = LinkedHashMap<String, Any?>()

    var eventName: String
        get() = name
        set(value) {
            name = value
        }

    var event: String
        get() = name
        set(value) {
            name = value
        }

    fun put(key: String, value: Any?) {
        properties[key] = value
    }

    fun putAttribute(key: String, value: Any?) = put(key, value)

    fun properties(): MutableMap<String, Any?> = properties

    /**
     * For example, name play with property id=1 gives play{id=1}.
     */
    override fun toString(): String = "$name$properties"
}

typealias EventBuilder = TrackingEvent
