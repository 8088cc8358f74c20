package graph.nodes;

import Ld.v_2;

/**
 * One immutable link in a singly linked list. Both fields are final, so a chain never changes
 * after it is built.
 */
public final class Chain {
    public final v_2 classInfo;
    public final Chain next;

    public Chain(v_2 classInfo, Chain next) {
        this.classInfo = classInfo;
        this.next = next;
    }
}
