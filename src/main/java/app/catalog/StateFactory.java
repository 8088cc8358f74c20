/*
 * Builds a ModuleViewState by copying a default instance, forwarding the int as copy's seventh
 * argument.
 */
package app.catalog;

public abstract class StateFactory {
    public static app.catalog.ModuleViewState createState(int offset) {
        return app.catalog.ModuleViewState.copy(new app.catalog.ModuleViewState(), null, false, false, 0, false, offset, 383);
    }
}
