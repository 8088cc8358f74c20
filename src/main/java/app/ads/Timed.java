/*
 * Anything with a time; the Double is boxed, so an implementation may return null.
 */
package app.ads;

public interface Timed {
    Double getTime();
}
