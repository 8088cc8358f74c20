/*
 * Loading this class sets INITIAL_STATE to zero and registers the default logger category with
 * ComponentRegistry, once per class load.
 */
package app.support;

import base.ComponentRegistry;

public abstract class ConfigDefaults {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        ComponentRegistry.register(LoggerCategory.DEFAULT);
    }
}
