// Stands in for a session replay SDK class that R8 moved under androidx.room: a holds the pre-draw listeners of tracked views by key.
package androidx.room;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class s_2 {
    public final Map<Integer, Object> a = new ConcurrentHashMap<>();
}
