// Stands in for media3's ListenerSet.Event (invoke on one listener) under its R8 name.
package q2

typealias i_2<T> = androidx.media3.common.util.ListenerSet.Event<T>
