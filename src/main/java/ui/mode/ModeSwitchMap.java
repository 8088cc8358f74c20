/*
 * Lookup table from ServerCategory ordinals to case numbers: ordinal 0 maps to 1, ordinal 2 to 2
 * and ordinal 1 to 3. Each store sits in its own try, so a NoSuchFieldError leaves only that slot
 * at zero.
 */
package ui.mode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$ui$mode$ServerCategory;

    static {
        int[] iArr = new int[ServerCategory.values().length];
        try {
            ServerCategory category = ServerCategory.None;
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ServerCategory category = ServerCategory.None;
            iArr[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ServerCategory category = ServerCategory.None;
            iArr[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ui$mode$ServerCategory = iArr;
    }
}
