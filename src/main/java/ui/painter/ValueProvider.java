package ui.painter;

import t0.a_2;

/**
 * Supplies a value on demand; an implementation may return null.
 */
public abstract class ValueProvider {
    public abstract a_2 provide();
}
