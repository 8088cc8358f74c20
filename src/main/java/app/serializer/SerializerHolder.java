/*
 * Instance accessor that returns the serializer held in KeyProvider's static serializer field.
 */
package app.serializer;

public final class SerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return KeyProvider.serializer;
    }
}
