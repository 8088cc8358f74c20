package app.compose.state;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$J$N_2;

    static {
        // Indexed by ordinal of Handle. A slot left at 0 matches no case in a switch that uses this
        // table.
        int[] ordinals = new int[androidx.compose.foundation.text.Handle.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$J$N_2 = ordinals;
    }
}
