package app.init

/** Holds an instance that is created once, by the first caller's creator; a creator unlike it (another application's) creates it anew. */
class InstanceHolder {
    @Volatile
    private var instance: Any? = null
    private var madeBy: Any? = null

    fun getInstance(creator: () -> Any): Any =
        synchronized(this) { instance?.takeIf { madeBy == creator } ?: creator().also { instance = it; madeBy = creator } }
}

/** Initializes the application's process-wide services once. */
object AppInitializer {
    @JvmField
    val holder = InstanceHolder()
}
