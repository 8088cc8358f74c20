/*
 * Immutable ViewEvent carrying one flag, show. Equality, hash and text depend only on that flag,
 * so two events with the same value compare equal.
 */
package app.activation;

import util.Util;

public final class ToggleCastingRestrictionDialog implements ViewEvent {
    public final boolean show;

    public ToggleCastingRestrictionDialog(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCastingRestrictionDialog)) {
            return false;
        }
        return show == ((ToggleCastingRestrictionDialog) obj).show;
    }

    @Override
    public final int hashCode() {
        // The hash is 1231 when show is true and 1237 when it is false, which matches equals.
        return Boolean.hashCode(show);
    }

    @Override
    public final String toString() {
        return Util.appendWithSuffix(new StringBuilder("ToggleCastingRestrictionDialog(show="), show, ")");
    }
}
