package app.cast2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Follows properties of type [T] that it keeps through [tracker]. */
interface PropertyTracker<T>

/** A property that starts at [initial] and keeps each value set. */
fun <T> tracker(initial: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    private var value = initial

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
