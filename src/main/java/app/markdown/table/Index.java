/*
 * Holds one int value that is fixed when the object is built and cannot change afterwards.
 */
package app.markdown.table;

public final class Index {
    public final int value;

    public Index(int i) {
        this.value = i;
    }
}
