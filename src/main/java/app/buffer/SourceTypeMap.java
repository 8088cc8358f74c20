/*
 * Builds, once when the class loads, a lookup from each SourceType ordinal to a case number from 1
 * to 4.
 */
package app.buffer;

import android.os.Parcelable;

import com.bitmovin.player.api.source.SourceType;

// Switch table over the ordinals of SourceType.
public abstract class SourceTypeMap {
    public static final int[] $SwitchMap$com$bitmovin$player$api$source$SourceType;

    static {
        // One slot per SourceType value; a slot that is never set stays 0, which no case number
        // uses.
        int[] is = new int[SourceType.values().length];
        try {
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            // Ordinals 0 to 3 map to cases 1 to 4 in order. Each assignment sits in its own try,
            // so a NoSuchFieldError leaves only that slot at 0 and the other slots still fill.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bitmovin$player$api$source$SourceType = is;
    }
}
