/*
 * Static table built once from ViewKind; each entry is set in its own try, so a missing enum
 * constant skips only that entry.
 */
package app.render;

public abstract class ViewGroupKindMap {
    // maps ViewKind ordinals to switch case indices
    public static final int[] kindSwitchMap;

    static {
        // Unset slots stay 0; here ordinal 0 maps to 1, 3 to 2, 1 to 3 and 2 to 4.
        int[] map = new int[ViewKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ViewKind kind = ViewKind.VIEW_GROUP;
            map[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ViewKind kind = ViewKind.VIEW_GROUP;
            map[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ViewKind kind = ViewKind.VIEW_GROUP;
            map[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        kindSwitchMap = map;
    }
}
