// Stands in for recyclerview's prefetch task (R8-renamed GapWorker.Task): immediate a, view velocity b, distance c, view d.
package androidx.recyclerview.widget;

public final class z_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
    public int e;
}
