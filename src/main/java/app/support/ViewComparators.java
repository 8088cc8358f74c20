/*
 * Implements many unrelated orderings behind one Comparator, picked by the integer fixed at
 * construction. compare() casts both arguments to the type the chosen ordering expects, so an
 * instance works only on a collection of matching elements. Most cases read one key from each
 * element and pass the pair to ListUtils.compareValues, while cases 20, 21 and the default pass
 * the second element first. Other cases compute the result directly, by subtraction, by explicit
 * branches for view elevation, or through a tiered rule. Several indices share one ordering, and
 * any index outside 0 to 22 reaches the default.
 */
package app.support;

import reflection.AdInstance;
import reflection.Named;

import ads.bitmovin.TrackMapper;

import android.view.View;

import androidx.core.view.N_2;
import androidx.core.view.a0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.z_2;

import app1001.common.domain.model.Season;

import app.quality.VideoQuality;
import app.render.KeyCounter;
import app.util2.NamedObject;

import adevents.EventGroup;
import adevents.EventRecord;

import tracks.BitmovinTrack;
import tracks.RankedItem;

import ordering.OrderedItem;

import search.SearchItem;

import scoring.ScoredItem;

import base.PairBox;

import common.ListUtils;

import charsets.CharsetRanker;

import sorting.SortableItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

/** A set of comparators; {@code order} selects which ordering is applied. */
public final class ViewComparators implements Comparator {
    /**
     * Fixed at construction, so one instance applies the same ordering on every call.
     */
    public final int order;

    public ViewComparators(int i) {
        this.order = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                return ListUtils.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
            case 1:
                return ListUtils.compareValues(TrackMapper.toKey((BitmovinTrack) obj), TrackMapper.toKey((BitmovinTrack) obj2));
            case 2:
                ScoredItem scoredItem = (ScoredItem) obj;
                // Uses second minus first, so higher scores sort first: for example, scores 3 and
                // 7 give 4, which puts the item scoring 7 ahead.
                return ((ScoredItem) obj2).score() - scoredItem.score();
            case 3:
                return ListUtils.compareValues(((EventRecord) obj).priority, ((EventRecord) obj2).priority);
            case 4:
                return ListUtils.compareValues(((EventGroup) obj).priority, ((EventGroup) obj2).priority);
            case 5:
                return ListUtils.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
            case 6:
                // Each argument is cast to NamedObject and then to Named, so every element must be
                // of both types or a ClassCastException is thrown.
                return ListUtils.compareValues(((Named) ((NamedObject) obj)).getName(), ((Named) ((NamedObject) obj2)).getName());
            case 7:
                // Delegates to AdInstance.compareMethod with both objects and turns the Number it
                // returns into an int.
                return ((Number) AdInstance.compareMethod.invoke(obj, obj2)).intValue();
            case 8:
                return ListUtils.compareValues(((RankedItem) obj).rank(), ((RankedItem) obj2).rank());
            // Same ordering as case 8, so these two indices behave identically.
            case 9:
                return ListUtils.compareValues(((RankedItem) obj).rank(), ((RankedItem) obj2).rank());
            case 10:
                return ListUtils.compareValues(((SortableItem) obj).key, ((SortableItem) obj2).key);
            case 11:
                // Higher elevation first.
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = a0_2.a;
                // Compares the elevations as floats: 2.0 against 5.0 returns 1, which puts the
                // second view first. If either value is NaN, both tests fail and the result is 0.
                float m = N_2.m(view);
                float m2 = N_2.m(view2);
                if (!(m > m2)) {
                    if (m < m2) {
                        return 1;
                    }
                    return 0;
                }
                return -1;
            case 12:
                n_2 firstEntry = (n_2) obj;
                n_2 secondEntry = (n_2) obj2;
                // Sorts in ascending order of a: for example, 4 and 9 give -5, which keeps the
                // first entry ahead.
                return firstEntry.a - secondEntry.a;
            case 13:
                // Attached entries first, then flagged ones, then by descending b and ascending c.
                z_2 first = (z_2) obj;
                z_2 second = (z_2) obj2;
                RecyclerView recyclerView = first.d;
                // When exactly one entry has a null d, that decides the order at once: a null d on
                // the first entry returns 1, and a null d on the second returns the final -1.
                if ((recyclerView == null) != (second.d == null)) {
                    if (recyclerView == null) {
                        return 1;
                    }
                } else {
                    boolean firstFlag = first.a;
                    if (firstFlag == second.a) {
                        // With d and the flag matching, a larger b comes first, and c breaks ties
                        // in ascending order. For example, b values 3 and 5 give 5 minus 3 = 2,
                        // which puts the second entry first.
                        int i2 = second.b - first.b;
                        if (i2 != 0) {
                            return i2;
                        }
                        return first.c - second.c;
                    } else if (!firstFlag) {
                        return 1;
                    }
                }
                return -1;
            case 14:
                ((KeyCounter) obj2).getClass();
                // The getClass calls throw NullPointerException on a null argument. Otherwise both
                // sides are the constant 0, so any two elements compare as equal.
                Long zero = 0L;
                ((KeyCounter) obj).getClass();
                return ListUtils.compareValues(zero, zero);
            case 15:
                return ListUtils.compareValues(((SearchItem) obj).sortKey, ((SearchItem) obj2).sortKey);
            // Cases 15, 16 and 17 all sort by sortKey in the same way.
            case 16:
                return ListUtils.compareValues(((SearchItem) obj).sortKey, ((SearchItem) obj2).sortKey);
            case 17:
                return ListUtils.compareValues(((SearchItem) obj).sortKey, ((SearchItem) obj2).sortKey);
            case 18:
                return ListUtils.compareValues(((Season) obj).getSeasonNumber(), ((Season) obj2).getSeasonNumber());
            case 19:
                OrderedItem orderedItem = (OrderedItem) obj;
                OrderedItem orderedItem2 = (OrderedItem) obj2;
                return orderedItem.index - orderedItem2.index;
            case 20:
                // The arguments are swapped, so constructors with more parameters come first: a
                // three-parameter constructor sorts ahead of a one-parameter one.
                return ListUtils.compareValues(Integer.valueOf(((Constructor) obj2).getParameterTypes().length), Integer.valueOf(((Constructor) obj).getParameterTypes().length));
            case 21:
                // The arguments are swapped here too, so wider video qualities sort first.
                return ListUtils.compareValues(((VideoQuality) ((PairBox) obj2).value).width, ((VideoQuality) ((PairBox) obj).value).width);
            case 22:
                return ListUtils.compareValues(CharsetRanker.rank((Charset) obj), CharsetRanker.rank((Charset) obj2));
            // Every index below 0 or above 22 lands here and orders PairBox Float values from
            // largest to smallest, since the second element is passed first.
            default:
                return ListUtils.compareValues((Float) ((PairBox) obj2).value, (Float) ((PairBox) obj).value);
        }
    }
}
