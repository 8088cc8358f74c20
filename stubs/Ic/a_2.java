// Stands in for the R8-merged base class of kotlinx-serialization's descriptor kinds (SerialKind); the int is the merged class id.
package Ic;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
