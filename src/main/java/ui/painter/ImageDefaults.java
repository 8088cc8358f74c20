package ui.painter;

import V.R0_2;

public abstract class ImageDefaults {
    public static final R0_2 modifier;

    static {
        // Built once when the class loads and shared by every user.
        modifier = new R0_2(ProviderHolder.INSTANCE);
    }
}
