package app.render;

/**
 * Mutable pair of a name and an enabled flag, defaulting to null and false.
 */
public final class ConfigEntry {
    public String name;
    public boolean enabled;
}
