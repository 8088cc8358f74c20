/*
 * Shared zero constants; zeroSize is what Xf.a_2.D returns for four zero arguments.
 */
package ui.painter;

public abstract class DefaultConstraints {

    public static final int zero = 0;
    public static final long zeroSize = Xf.a_2.D(0, 0, 0, 0);
}
