// Stands in for an R8-renamed recyclerview entry ordered by its position a.
package androidx.recyclerview.widget;

public final class n_2 {
    public int a;
}
