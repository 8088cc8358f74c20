/*
 * Two shared value kind constants, primaryKind and secondaryKind, both built with value 29.
 */
package app.descriptor;

public final class ValueKind extends ValueKindBase {
    public static final ValueKind primaryKind = new ValueKind(29);
    public static final ValueKind secondaryKind = new ValueKind(29);

    public ValueKind(int value) {
        super(value);
    }
}
