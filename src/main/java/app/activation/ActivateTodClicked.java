/*
 * Immutable ViewEvent that carries a single flag, isCheck. Equality, hash code and string form all
 * depend on that flag alone, so two events with the same flag are interchangeable.
 */
package app.activation;

public final class ActivateTodClicked implements ViewEvent {
    public final boolean isCheck;

    public ActivateTodClicked(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivateTodClicked)) {
            return false;
        }
        // Any object that is not an ActivateTodClicked, null included, fails the instanceof test
        // above and is never equal.
        return this.isCheck == ((ActivateTodClicked) obj).isCheck;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCheck);
    }

    @Override
    public final String toString() {
        return "ActivateTodClicked(isCheck=" + this.isCheck + ")";
    }
}
