/*
 * An ad placement: a position string, plus the tag and time it inherits from Tagged.
 */
package app.ads;

public interface AdPlacement extends Tagged {
    String getPosition();
}
