package app.buffer;

import initializers.Initializer;

import sc.s_2;

public abstract class BufferConstants {
    /**
     * Built once at class load and shared by every user of this class.
     */
    public static final s_2 serializer = sc.j_2.f(new Initializer(2));
}
