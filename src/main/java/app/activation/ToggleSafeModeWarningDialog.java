/*
 * ViewEvent without fields. Every instance equals every other and reports the same hash and the
 * fixed text "show=false".
 */
package app.activation;

public final class ToggleSafeModeWarningDialog implements ViewEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSafeModeWarningDialog)) {
            return false;
        }
        ((ToggleSafeModeWarningDialog) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash, 1237, which keeps hashCode consistent with equals.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ToggleSafeModeWarningDialog(show=false)";
    }
}
