/*
 * Creates one Singletons and one shared Singleton, in that order, during class initialisation.
 */
package graph.nodes;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
    public static final Singleton sharedSingleton = new Singleton();
}
