/*
 * Declares operations over kotlin-reflect's internal type model, covering type markers,
 * constructors, projections, and captured, flexible and definitely-not-null types. The signatures
 * fix only what each method takes and returns: booleans, ints, projections, variances or derived
 * types. Two result types come from this package, ConfigHolder and CommitTextCommand.
 */
package graph.nodes;

import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import java.util.ArrayList;
import java.util.Collection;

public interface NodeOps {
    KotlinTypeMarker findRoot(KotlinTypeMarker anchor);

    boolean isLocked(TypeConstructorMarker slot);

    TypeVariance regionOf(TypeProjection region);

    UnwrappedType wrapNode(TypeProjection region);

    TypeArgumentListMarker slotOf(KotlinTypeMarker anchor);

    boolean isVisible(KotlinTypeMarker anchor);

    /**
     * detach, attach, link and resetNode return nothing, so implementations can act only through
     * side effects.
     */
    void detach(KotlinTypeMarker anchor);

    boolean containsSlot(TypeParameterDescriptor set, TypeConstructorMarker slot);

    void attach(KotlinTypeMarker anchor);

    SimpleType layoutOf(DefinitelyNotNullType child);

    /**
     * Reads one type argument of a type as a TypeProjection, selected by the int position.
     */
    TypeProjection childAt(KotlinTypeMarker anchor, int i);

    TypeVariance regionAt(TypeParameterDescriptor set);

    boolean isEmpty(KotlinTypeMarker anchor);

    NewCapturedType resultOf(SimpleTypeMarker navigationState);

    SimpleType measureNode(KotlinTypeMarker anchor, boolean z);

    SimpleType placeable(FlexibleType measureScope);

    /**
     * Performs the same positional lookup, keyed by a SimpleTypeMarker instead of a general type
     * marker.
     */
    TypeProjection itemAt(SimpleTypeMarker navigationState, int i);

    /**
     * Reads a TypeArgumentListMarker by position. indexOf returns an int for the same kind of
     * list.
     */
    TypeProjection elementAt(TypeArgumentListMarker nodeImpl, int i);

    boolean isSelected(TypeConstructorMarker slot);

    int indexOf(TypeArgumentListMarker nodeImpl);

    TypeProjection sourceItem(CapturedTypeConstructor source);

    int countOf(TypeConstructorMarker slot);

    void link(KotlinTypeMarker anchor, TypeConstructorMarker slot);

    boolean isReady(TypeProjection region);

    boolean isGroup(CapturedTypeMarker group);

    /**
     * Combines two type markers into one UnwrappedType.
     */
    UnwrappedType pairModifier(KotlinTypeMarker anchor, KotlinTypeMarker anchor2);

    boolean isAttached(KotlinTypeMarker anchor);

    FlexibleType measurableOf(KotlinTypeMarker anchor);

    CapturedTypeMarker groupOf(KotlinTypeMarker anchor);

    boolean isBound(TypeConstructorMarker slot);

    SimpleType layoutFor(SimpleTypeMarker navigationState);

    TypeConstructor constraintsOf(SimpleTypeMarker navigationState);

    boolean isDirty(KotlinTypeMarker anchor);

    boolean isPinned(TypeConstructorMarker slot);

    boolean isModifier(UnwrappedType region);

    boolean isExpanded(CapturedTypeMarker group);

    TypeConstructor constraintsFor(KotlinTypeMarker anchor);

    SimpleType layoutInfo(DefinitelyNotNullType child);

    UnwrappedType modifierFor(SimpleTypeMarker navigationState);

    SimpleType layoutFor2(SimpleTypeMarker navigationState);

    DefinitelyNotNullType infoOf(SimpleTypeMarker navigationState);

    boolean isHidden(TypeConstructorMarker slot);

    UnwrappedType groupModifier(CapturedTypeMarker group);

    ConfigHolder coordsOf(CapturedTypeMarker group);

    SimpleType layoutNode(KotlinTypeMarker anchor);

    boolean hasChildren(KotlinTypeMarker anchor);

    /**
     * Returns a raw Collection, so callers must cast the elements they read.
     */
    Collection childrenOf(KotlinTypeMarker anchor);

    CapturedTypeConstructorMarker anchorOf(CapturedTypeMarker group);

    /**
     * Looks up a TypeParameterDescriptor on a constructor by int position.
     */
    TypeParameterDescriptor pathAt(TypeConstructorMarker slot, int i);

    boolean canMeasure(SimpleTypeMarker navigationState);

    SimpleType measureFor(SimpleTypeMarker navigationState);

    boolean isFocused(KotlinTypeMarker anchor);

    Collection slotsOf(TypeConstructorMarker slot);

    boolean hasParent(SimpleTypeMarker navigationState);

    /**
     * Maps one SimpleTypeMarker to another. hasParent takes the same kind of input and answers
     * with a boolean.
     */
    SimpleTypeMarker parentOf(SimpleTypeMarker navigationState);

    boolean isRemovable(TypeConstructorMarker slot);

    boolean sameSlot(TypeConstructorMarker slot, TypeConstructorMarker slot2);

    boolean sameNode(KotlinTypeMarker anchor, KotlinTypeMarker anchor2);

    boolean isRoot(TypeConstructorMarker slot);

    CommitTextCommand adapterOf(KotlinTypeMarker anchor);

    /**
     * Builds one UnwrappedType from a raw ArrayList whose element type the signature leaves open.
     */
    UnwrappedType wrapList(ArrayList arrayList);

    int depthOf(SimpleTypeMarker navigationState);

    void resetNode(SimpleTypeMarker navigationState);
}
