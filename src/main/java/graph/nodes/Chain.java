/*
 * Links KotlinType values one after another; each node holds a type and its successor.
 */
package graph.nodes;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class Chain {
    public final KotlinType classInfo;
    public final Chain next;

    public Chain(KotlinType classInfo, Chain next) {
        this.classInfo = classInfo;
        this.next = next;
    }
}
