/*
 * Builds, once when the class loads, a lookup from each CastConnectionState ordinal to a case
 * number from 1 to 4.
 */
package app.source;

import castsession.CastConnectionState;

// Switch table over the ordinals of CastConnectionState.
public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$connection$ConnectionState;

    static {
        // Sized to the number of states; any slot that is never set stays 0.
        int[] is = new int[CastConnectionState.values().length];
        try {
            CastConnectionState state = CastConnectionState.Disconnected;
            // The cases do not follow ordinal order: ordinal 3 gets case 1, then ordinals 0, 1 and
            // 2 get cases 2, 3 and 4.
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CastConnectionState state = CastConnectionState.Disconnected;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CastConnectionState state = CastConnectionState.Disconnected;
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CastConnectionState state = CastConnectionState.Disconnected;
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$connection$ConnectionState = is;
    }
}
