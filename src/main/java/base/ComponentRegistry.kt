package base

/** The components registered at start-up, each once. */
object ComponentRegistry {
    val components: MutableSet<Any> = LinkedHashSet()

    @JvmStatic
    fun register(component: Any) {
        synchronized(components) { components.add(component) }
    }
}
