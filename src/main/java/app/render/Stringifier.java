package app.render;

/**
 * Formats a render scope into a string, with a logger passed in alongside.
 */
public interface Stringifier {
    String format(RenderScope renderScope, DelegatingLogger delegatingLogger);
}
