package app.render;

/**
 * Empty marker interface; implementing it adds no methods.
 */
public interface Renderable {
}
