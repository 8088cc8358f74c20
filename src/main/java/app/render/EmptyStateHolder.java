package app.render;

import collections.EmptyList;
import core.PairBox;

public abstract class EmptyStateHolder {
    /**
     * Shared pair of null and an empty list, created once at class load.
     */
    public static final PairBox emptyState = new PairBox(null, EmptyList.INSTANCE);
}
