package app.render;

import text.RegexPattern;

public abstract class SeparatorPatterns {
    /**
     * Escaped because an unescaped dot matches any character.
     */
    public static final RegexPattern dotPattern = new RegexPattern("\\.");
    public static final RegexPattern colonPattern = new RegexPattern(":");
    public static final RegexPattern slashPattern = new RegexPattern("\\/");
    public static final String separator;

    static {
        separator = "-";
    }
}
