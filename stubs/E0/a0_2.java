// Stands in for R8's "E0.a0_2" (lambdas merged by R8 that hold a list): kind 2 a lazy list's contentType (none), kind 3 the placement that puts every placeable at the origin.
package E0;

import androidx.compose.ui.layout.Placeable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public final class a0_2 implements Function1 {
    private final int kind;
    private final List items;

    public a0_2(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 2:
                return null;
            case 3:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                for (Object placeable : items) {
                    scope.place((Placeable) placeable, 0, 0, 0f);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
