/*
 * Adds an ad tag to the time that Timed already supplies.
 */
package app.ads;

public interface Tagged extends Timed {
    AdTag getTag();
}
