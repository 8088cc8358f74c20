/*
 * Value holder pairing a list of modifier hash codes with a weak reference to children, with
 * equals, hashCode and toString over both fields.
 */
package app.render;

public final class ComposeNodeData {
    public final java.util.ArrayList modifierHashCodes;
    public final java.lang.ref.WeakReference childrenRef;

    public ComposeNodeData(java.util.ArrayList modifierHashCodes, java.lang.ref.WeakReference childrenRef) {
        this.modifierHashCodes = modifierHashCodes;
        this.childrenRef = childrenRef;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.render.ComposeNodeData)) {
            return false;
        }
        app.render.ComposeNodeData composeNodeData = (app.render.ComposeNodeData) other;
        java.util.ArrayList otherHashes = composeNodeData.modifierHashCodes;
        if (!modifierHashCodes.equals(otherHashes)) {
            return false;
        }
        // WeakReference does not override equals, so two instances match only when they share the
        // same reference object, not merely the same referent.
        return childrenRef.equals(composeNodeData.childrenRef);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the list hash plus the reference's identity hash, consistent with
        // equals.
        return childrenRef.hashCode() + (this.modifierHashCodes.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ComposeNodeData(modifierHashCodes=" + modifierHashCodes + ", childrenRef=" + childrenRef + ")";
    }
}
