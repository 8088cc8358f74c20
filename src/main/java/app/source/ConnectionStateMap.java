package app.source;

import connection.ConnectionState;

// Switch table over the ordinals of ConnectionState.
public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$connection$ConnectionState;

    static {
        // Ordinal 3 maps to case 1, and ordinals 0, 1, 2 map to cases 2 through 4.
        int[] is = new int[ConnectionState.values().length];
        // Separate tries let a missing constant leave only its own slot at 0.
        try {
            ConnectionState state = ConnectionState.Disconnected;
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Disconnected;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Disconnected;
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Disconnected;
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$connection$ConnectionState = is;
    }
}
