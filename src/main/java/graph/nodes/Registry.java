/*
 * Holds Singletons.INSTANCE, which Provider2 reads before returning the shared Singleton.
 */
package graph.nodes;

public interface Registry extends Provider2 {
    public static final Singletons INSTANCE = Singletons.INSTANCE;
}
