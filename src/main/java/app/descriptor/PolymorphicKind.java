/*
 * Four shared polymorphic kind constants, each a separate object created with the same value 29,
 * so that value alone does not set them apart.
 */
package app.descriptor;

public final class PolymorphicKind extends PolymorphicKindBase {
    public static final PolymorphicKind kindOne = new PolymorphicKind(29);
    public static final PolymorphicKind kindTwo = new PolymorphicKind(29);
    public static final PolymorphicKind kindThree = new PolymorphicKind(29);
    public static final PolymorphicKind kindFour = new PolymorphicKind(29);

    public PolymorphicKind(int value) {
        super(value);
    }
}
