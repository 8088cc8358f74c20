// Stands in for an R8-merged class of static helpers; w = new PluginGeneratedSerialDescriptor with its first element; o = an outlined StringBuilder append of an int and a char; p = the same of two strings.
package androidx.fragment.app;

import kotlinx.serialization.internal.GeneratedSerializer;

public class p {
    public static se.e0_2 w(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount, String firstElement, boolean firstOptional) {
        se.e0_2 descriptor = new se.e0_2(serialName, generatedSerializer, elementsCount);
        descriptor.j(firstElement, firstOptional);
        return descriptor;
    }

    public static String p(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String o(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
