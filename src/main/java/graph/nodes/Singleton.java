package graph.nodes;

/**
 * The one object that Provider2.instance hands out; Singletons.sharedSingleton holds it.
 */
public final class Singleton {
}
