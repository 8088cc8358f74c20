package app.render;

import kotlin.Pair;
import kotlin.collections.EmptyList;

/**
 * Shared empty state: a Pair of null and Kotlin's empty list singleton.
 */
public abstract class EmptyStateHolder {
    public static final Pair emptyState = new Pair(null, EmptyList.INSTANCE);
}
