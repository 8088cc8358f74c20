/*
 * Stateless ViewEvent with a shared DEFAULT instance. Every instance equals every other, and all
 * share one fixed hash code and name.
 */
package app.activation;

public final class LogFamilyModeActivation implements ViewEvent {
    public static final LogFamilyModeActivation DEFAULT = new LogFamilyModeActivation();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogFamilyModeActivation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is required because all instances compare equal.
        return 297976695;
    }

    @Override
    public final String toString() {
        return "LogFamilyModeActivation";
    }
}
