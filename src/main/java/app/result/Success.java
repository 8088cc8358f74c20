/*
 * Holds a successful result list and gives it value semantics: equality and the hash code follow
 * the list, and toString shows the list inside a Success(result=...) form.
 */
package app.result;

import app.ui.touch.SetComposingTextCommand;

import java.util.ArrayList;

public final class Success extends Result2 {
    public final ArrayList result;

    public Success(ArrayList arrayList) {
        this.result = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        // Delegates to ArrayList.equals, so two results are equal only when they hold equal
        // elements in the same order.
        return this.result.equals(((Success) obj).result);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(result=");
        // A shared helper receives the builder, the list and the ')' character and completes the
        // text that began with the Success(result= prefix.
        return SetComposingTextCommand.appendAndClose(sb, this.result, ')');
    }
}
