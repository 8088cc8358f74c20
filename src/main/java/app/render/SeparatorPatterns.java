package app.render;

import kotlin.text.Regex;

/**
 * Shared regexes for splitting on dot, colon and slash, plus a dash separator; the dot is escaped
 * so it matches only a literal dot.
 */
public abstract class SeparatorPatterns {
    public static final Regex dotPattern = new Regex("\\.");
    public static final Regex colonPattern = new Regex(":");
    public static final Regex slashPattern = new Regex("\\/");
    public static final String separator;

    static {
        separator = "-";
    }
}
