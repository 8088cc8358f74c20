package graph.nodes;

import Ld.F_2;
import Ld.M_2;
import Ld.Q_2;
import Ld.c0_2;
import Ld.m_2;
import Ld.q_2;
import Ld.z_2;

import Wc.T_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Nodes, slots, groups and navigation states are queried and changed through this interface. Null
 * handling and side effects belong to each implementation.
 */
public interface NodeOps {
    Od.e_2 findRoot(Od.e_2 anchor);

    boolean isLocked(Od.g_2 slot);

    Od.h_2 regionOf(Q_2 region);

    c0_2 wrapNode(Q_2 region);

    Od.f_2 slotOf(Od.e_2 anchor);

    boolean isVisible(Od.e_2 anchor);

    /**
     * The interface has no link from detach to attach; isAttached is the only query it offers for
     * that state.
     */
    void detach(Od.e_2 anchor);

    boolean containsSlot(T_2 set, Od.g_2 slot);

    void attach(Od.e_2 anchor);

    z_2 layoutOf(q_2 child);

    Q_2 childAt(Od.e_2 anchor, int i);

    Od.h_2 regionAt(T_2 set);

    boolean isEmpty(Od.e_2 anchor);

    F_2 resultOf(Od.d_2 navigationState);

    z_2 measureNode(Od.e_2 anchor, boolean z);

    z_2 placeable(m_2 measureScope);

    Q_2 itemAt(Od.d_2 navigationState, int i);

    Q_2 elementAt(Od.f_2 nodeImpl, int i);

    boolean isSelected(Od.g_2 slot);

    int indexOf(Od.f_2 nodeImpl);

    Q_2 sourceItem(yd.b_2 source);

    int countOf(Od.g_2 slot);

    /**
     * This is the one method that takes both an anchor and a slot, so it is the only way to join
     * the two.
     */
    void link(Od.e_2 anchor, Od.g_2 slot);

    boolean isReady(Q_2 region);

    boolean isGroup(Od.c_2 group);

    c0_2 pairModifier(Od.e_2 anchor, Od.e_2 anchor2);

    boolean isAttached(Od.e_2 anchor);

    m_2 measurableOf(Od.e_2 anchor);

    Od.c_2 groupOf(Od.e_2 anchor);

    boolean isBound(Od.g_2 slot);

    z_2 layoutFor(Od.d_2 navigationState);

    M_2 constraintsOf(Od.d_2 navigationState);

    boolean isDirty(Od.e_2 anchor);

    boolean isPinned(Od.g_2 slot);

    boolean isModifier(c0_2 region);

    boolean isExpanded(Od.c_2 group);

    M_2 constraintsFor(Od.e_2 anchor);

    z_2 layoutInfo(q_2 child);

    c0_2 modifierFor(Od.d_2 navigationState);

    z_2 layoutFor2(Od.d_2 navigationState);

    q_2 infoOf(Od.d_2 navigationState);

    boolean isHidden(Od.g_2 slot);

    c0_2 groupModifier(Od.c_2 group);

    ConfigHolder coordsOf(Od.c_2 group);

    z_2 layoutNode(Od.e_2 anchor);

    boolean hasChildren(Od.e_2 anchor);

    /**
     * Returns a raw Collection, so element types are not checked at compile time.
     */
    Collection childrenOf(Od.e_2 anchor);

    Od.b_2 anchorOf(Od.c_2 group);

    T_2 pathAt(Od.g_2 slot, int i);

    boolean canMeasure(Od.d_2 navigationState);

    z_2 measureFor(Od.d_2 navigationState);

    boolean isFocused(Od.e_2 anchor);

    Collection slotsOf(Od.g_2 slot);

    boolean hasParent(Od.d_2 navigationState);

    Od.d_2 parentOf(Od.d_2 navigationState);

    boolean isRemovable(Od.g_2 slot);

    boolean sameSlot(Od.g_2 slot, Od.g_2 slot2);

    /**
     * Anchors are compared through this method rather than equals, so the implementation decides
     * what counts as the same node.
     */
    boolean sameNode(Od.e_2 anchor, Od.e_2 anchor2);

    boolean isRoot(Od.g_2 slot);

    CommitTextCommand adapterOf(Od.e_2 anchor);

    /**
     * A raw ArrayList is accepted, so any element type compiles.
     */
    c0_2 wrapList(ArrayList arrayList);

    int depthOf(Od.d_2 navigationState);

    void resetNode(Od.d_2 navigationState);
}
