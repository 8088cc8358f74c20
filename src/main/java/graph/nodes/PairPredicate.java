package graph.nodes;

import Ld.M_2;

/**
 * Argument order is kept, so an implementation may treat its two inputs differently.
 */
public interface PairPredicate {
    boolean test(M_2 boundsInfo, M_2 boundsInfo2);
}
