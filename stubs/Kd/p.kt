// Stands in for kotlin-reflect's StorageManager under its R8 name "Kd.p".
package Kd

typealias p = kotlin.reflect.jvm.internal.impl.storage.StorageManager
