// Stands in for foundation-layout's file-private BoxChildDataNode (a Box child's parent data) and Box.kt's private placeInBox, reached through BoxKt's public accessors.
package app.ui.box;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoxChildData {
    private static Method matchesParentSize;
    private static Method placeInBox;

    /**
     * Only matchParentSize is kept here, unlike foundation-layout's BoxChildDataNode, which also
     * holds the child's own alignment; placeInBox still reads that alignment, because it hands the
     * child to the library itself.
     */
    private final boolean matchParentSize;

    private BoxChildData(boolean matchParentSize) {
        this.matchParentSize = matchParentSize;
    }

    /** The child's box parent data, or null where the child carries no parent data. */
    public static BoxChildData of(Measurable measurable) {
        if (measurable.getParentData() == null) {
            return null;
        }
        if (matchesParentSize == null) {
            matchesParentSize = accessor("access$getMatchesParentSize", Measurable.class);
        }
        return new BoxChildData((Boolean) call(matchesParentSize, measurable));
    }

    public boolean getMatchParentSize() {
        return matchParentSize;
    }

    /** Box.kt's placeInBox: the child's own alignment, else the box's, within boxWidth x boxHeight. */
    public static void placeInBox(Placeable.PlacementScope scope, Placeable placeable, Measurable measurable,
                                  LayoutDirection layoutDirection, int boxWidth, int boxHeight, Alignment alignment) {
        if (placeInBox == null) {
            placeInBox = accessor("access$placeInBox", Placeable.PlacementScope.class, Placeable.class,
                    Measurable.class, LayoutDirection.class, int.class, int.class, Alignment.class);
        }
        call(placeInBox, scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment);
    }

    private static Method accessor(String name, Class<?>... parameterTypes) {
        try {
            return BoxKt.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Method method, Object... arguments) {
        try {
            return method.invoke(null, arguments);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        }
    }
}
