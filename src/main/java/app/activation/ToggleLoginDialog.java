/*
 * Immutable ViewEvent with two flags, show and backToContentDetails. Equality, hash and string
 * form all use both flags.
 */
package app.activation;

import util.Util;

public final class ToggleLoginDialog implements ViewEvent {
    public final boolean backToContentDetails;
    public final boolean show;

    public ToggleLoginDialog(boolean show, boolean backToContentDetails) {
        this.show = show;
        this.backToContentDetails = backToContentDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleLoginDialog)) {
            return false;
        }
        ToggleLoginDialog toggleLoginDialog = (ToggleLoginDialog) obj;
        // Both flags must match; a difference in either one makes the events unequal.
        if (this.show != toggleLoginDialog.show || this.backToContentDetails != toggleLoginDialog.backToContentDetails) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: show true and backToContentDetails false give 1231 × 31 + 1237 = 39398.
        // Swapping the flags gives 1237 × 31 + 1231 = 39578, so argument order matters.
        return Boolean.hashCode(this.backToContentDetails) + (Boolean.hashCode(this.show) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("ToggleLoginDialog(show=");
        m.append(this.show);
        m.append(", backToContentDetails=");
        return Util.appendWithSuffix(m, this.backToContentDetails, ")");
    }
}
