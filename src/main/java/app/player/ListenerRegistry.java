/*
 * Minimal add and remove contract for listeners of any type.
 */
package app.player;

public interface ListenerRegistry {
    void add(Object listener);

    void remove(Object listener);
}
