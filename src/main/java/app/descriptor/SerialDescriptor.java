/*
 * Describes a serialized shape: its serial name, kind, nullability and inline flag, plus each
 * element's name, index, descriptor, annotations and whether it is optional.
 */
package app.descriptor;

import java.util.List;

public interface SerialDescriptor {
    List getAnnotations();

    List getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    int getElementIndex(String name);

    String getElementName(int index);

    int getElementsCount();

    Ic.a_2 getKind();

    String getSerialName();

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();
}
