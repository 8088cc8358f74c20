package app.init

/** Holds an instance that is created once, by the first caller's creator. */
class InstanceHolder {
    @Volatile
    private var instance: Any? = null

    fun getInstance(creator: () -> Any): Any =
        instance ?: synchronized(this) { instance ?: creator().also { instance = it } }
}

/** Initializes the application's process-wide services once. */
object AppInitializer {
    @JvmField
    val holder = InstanceHolder()
}
