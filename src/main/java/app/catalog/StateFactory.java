package app.catalog;

public abstract class StateFactory {
    /**
     * Passes null for the first two arguments and uses the caller's offset.
     */
    public static app.catalog.ModuleViewState createState(int offset) {
        return new app.catalog.ModuleViewState(null, null, offset, 383);
    }
}
