/*
 * Holds one static Lazy whose contents come from an Initializer built with argument 2.
 */
package app.buffer;

import initializers.Initializer;

import kotlin.Lazy;

public abstract class BufferConstants {
    public static final Lazy serializer = sc.j_2.f(new Initializer(2));
}
