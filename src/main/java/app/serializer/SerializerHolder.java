package app.serializer;

public final class SerializerHolder {
    /**
     * Every call returns the same static field, KeyProvider.serializer.
     */
    public final oe.b_2 serializer() {
        return KeyProvider.serializer;
    }
}
