/*
 * Tests two TypeConstructor values together and gives one boolean answer.
 */
package graph.nodes;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface PairPredicate {
    boolean test(TypeConstructor boundsInfo, TypeConstructor boundsInfo2);
}
