// Stands in for the Kotlin runtime's enum-entries factory (kotlin.enums.EnumEntriesKt.enumEntries), which Kotlin code may not call.
package zc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    /** The entries of an enum, as the Kotlin runtime builds them for its generated enums. */
    public static <E extends Enum<E>> EnumEntries<E> of(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
