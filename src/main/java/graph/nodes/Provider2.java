package graph.nodes;

public interface Provider2 {
    /**
     * Set once when the interface initialises and shared by every implementer.
     */
    public static final Singleton instance = createInstance();

    static Singleton createInstance() {
        // touches Registry.INSTANCE so that it is initialised before the shared instance is read
        Registry.INSTANCE.getClass();
        return Singletons.sharedSingleton;
    }
}
