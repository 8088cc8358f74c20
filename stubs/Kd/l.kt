// Stands in for kotlin-reflect's LockBasedStorageManager statics under its R8 name "Kd.l": d the storage manager without locks.
package Kd

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

object l {
    @JvmField val d: StorageManager = LockBasedStorageManager.NO_LOCKS
}
