/*
 * An ad break: a timed item that lists its ads and has a duration and an id.
 */
package app.ads;

import java.util.List;

public interface AdBreak extends Timed {
    List getAds();

    double getDuration();

    String getId();
}
