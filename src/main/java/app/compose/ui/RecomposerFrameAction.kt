/*
 * Function object whose switchCase decides how the argument and the nine items are read. In case 0
 * the argument is a LazyListScope, and each item, a composable lambda, becomes one list item in
 * order. Otherwise the argument is a frame time in nanoseconds, item1 is the recomposer and the
 * other items are working collections reused on each call. One invoke then recomposes, inserts and
 * calls d(), f() and g() in stages. A failing stage reports through l0_2.A, passes every
 * collection to k0_2.c and returns, skipping the closing steps.
 */
package app.compose.ui

import androidx.compose.runtime.ControlledComposition
import V.k0_2
import V.l0_2
import android.os.Trace
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import f0.b_2
import f0.m_2
import s.B_2
import java.util.Arrays

class RecomposerFrameAction(
    private val item1: Any?,
    private val item2: Any?,
    private val item3: Any?,
    private val item4: Any?,
    private val item5: Any?,
    private val item6: Any?,
    private val item7: Any?,
    private val item8: Any?,
    private val item9: Any?,
    private val switchCase: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (switchCase) {
            0 -> {
                // Index order follows the items, so item1 becomes index 0 and item9 index 8. An
                // item that is not a composable lambda fails its cast only when that list item
                // composes.
                val scope = p1 as LazyListScope
                
                scope.item { (item1 as @Composable () -> Unit)() }
                scope.item { (item2 as @Composable () -> Unit)() }
                scope.item { (item3 as @Composable () -> Unit)() }
                scope.item { (item4 as @Composable () -> Unit)() }
                scope.item { (item5 as @Composable () -> Unit)() }
                scope.item { (item6 as @Composable () -> Unit)() }
                scope.item { (item7 as @Composable () -> Unit)() }
                scope.item { (item8 as @Composable () -> Unit)() }
                scope.item { (item9 as @Composable () -> Unit)() }
                
            }
            
            else -> {
                val frameTimeNanos = (p1 as Number).toLong()
                val recomposer = item1 as l0_2
                // u() is read while holding recomposer.b, and that result alone decides whether
                // the frame time is forwarded and the animation trace section is opened.
                val hasFrameWork = synchronized(recomposer.b) {
                    recomposer.u()
                }
                if (hasFrameWork) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.a.a(frameTimeNanos)
                        // Apply pending global snapshot changes made while handling the frame
                        val hasPendingChanges = synchronized(m_2.b) {
                            val modified = (m_2.i.get() as b_2).h
                            modified != null && modified.h()
                        }
                        if (hasPendingChanges) {
                            m_2.a()
                        }
                    }
                    finally {
                        // An exception from this block is not caught: endSection still runs, and
                        // then the exception leaves invoke before any recomposition.
                        Trace.endSection()
                        
                    }
                }
                // These are fields, so the same collections serve every frame. The finally blocks
                // below empty toRecompose and toApply and call b() on toLateApply and toComplete,
                // whatever the outcome.
                val modifiedValues = item2 as B_2
                val alreadyComposed = item3 as B_2
                val toRecompose = item4 as MutableList<ControlledComposition>
                val toInsert = item5 as MutableList<Any?>
                val toLateApply = item6 as B_2
                val toApply = item7 as MutableList<ControlledComposition>
                val toComplete = item8 as B_2
                val modifiedValuesSet = item9 as Set<*>
                Trace.beginSection("Recomposer:recompose")
                try {
                    l0_2.q(recomposer)
                    synchronized(recomposer.b) {
                        val invalidations = recomposer.h
                        // The size > 0 guard is needed because a do-while runs its body once even
                        // when the list is empty. g() on recomposer.h follows under the same lock,
                        // after all entries are copied.
                        val size = invalidations.c
                        if (size > 0) {
                            val content = invalidations.a
                            var index = 0
                            do {
                                toRecompose.add(content[index] as ControlledComposition)
                            } while (++index < size)
                        }
                        recomposer.h.g()
                    }
                    modifiedValues.b()
                    alreadyComposed.b()
                    // Each pass recomposes toRecompose and may refill it from changed values and
                    // leftover invalidations. It handles toInsert only once toRecompose ends up
                    // empty.
                    while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                        try {
                            // The size is read once, so a pass covers only the entries present at
                            // its start. Each handled composition goes into alreadyComposed, which
                            // stops the rescan below from queueing it again this frame.
                            val size = toRecompose.size
                            for (index in 0 until size) {
                                val composition = toRecompose[index]
                                val applied = l0_2.p(recomposer, composition, modifiedValues)
                                if (applied != null) {
                                    toApply.add(applied)
                                }
                                alreadyComposed.a(composition)
                            }
                        } catch (e: Exception) {
                            l0_2.A(recomposer, e, true, 2)
                            k0_2.c(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return
                        } finally {
                            toRecompose.clear()
                        }
                        // Values changed during the pass can queue more compositions for another
                        // turn of the while loop; s() decides this for each known composition.
                        if (modifiedValues.h() || recomposer.h.l()) {
                            synchronized(recomposer.b) {
                                val known = recomposer.w()
                                val knownSize = known.size
                                for (index in 0 until knownSize) {
                                    val composition = known[index] as ControlledComposition
                                    if (!alreadyComposed.c(composition) && composition.s(modifiedValuesSet)) {
                                        toRecompose.add(composition)
                                    }
                                }
                                // Move the remaining invalidations over and compact the rest
                                val invalidations = recomposer.h
                                // Entries that are neither composed nor queued move to
                                // toRecompose, and kept ones slide down by the count moved so far.
                                // Example: [A, B, C] with B already composed moves A, copies B to
                                // index 0 and moves C. newSize is 3 − 2 = 1, indexes 1 and 2 are
                                // nulled, and c = 1 leaves [B].
                                val size = invalidations.c
                                var moved = 0
                                for (index in 0 until size) {
                                    val composition = invalidations.a[index] as ControlledComposition
                                    if (!alreadyComposed.c(composition) && !toRecompose.contains(composition)) {
                                        toRecompose.add(composition)
                                        moved++
                                    } else if (moved > 0) {
                                        val content = invalidations.a
                                        content[index - moved] = content[index]
                                    }
                                }
                                val content = invalidations.a
                                val newSize = size - moved
                                Arrays.fill(content, newSize, size, null)
                                invalidations.c = newSize
                            }
                        }
                        // Insertion waits until nothing is queued for recomposition. k0_2.d runs
                        // before the loop and after each y() batch, so the loop stops once
                        // toInsert stays empty after that call.
                        if (toRecompose.isEmpty()) {
                            try {
                                k0_2.d(toInsert, recomposer)
                                while (toInsert.isNotEmpty()) {
                                    val inserted = recomposer.y(toInsert, modifiedValues)
                                    for (element in inserted) {
                                        // d(element) gives a slot index into toLateApply's element
                                        // array b, where each composition from y() is stored for
                                        // the f() scan.
                                        toLateApply.b[toLateApply.d(element)] = element
                                    }
                                    k0_2.d(toInsert, recomposer)
                                }
                            } catch (e: Exception) {
                                l0_2.A(recomposer, e, true, 2)
                                k0_2.c(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                return
                            }
                        }
                    }
                    if (toApply.isNotEmpty()) {
                        try {
                            val size = toApply.size
                            for (index in 0 until size) {
                                // Every composition is passed to toComplete.a before any d() runs,
                                // so a d() that fails midway does so after all of them were passed
                                // on.
                                toComplete.a(toApply[index])
                            }
                            val applySize = toApply.size
                            for (index in 0 until applySize) {
                                toApply[index].d()
                            }
                        } catch (e: Exception) {
                            l0_2.A(recomposer, e, false, 6)
                            k0_2.c(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return
                        } finally {
                            toApply.clear()
                        }
                    }
                    if (toLateApply.h()) {
                        try {
                            toComplete.i(toLateApply)
                            val elements = toLateApply.b
                            val metadata = toLateApply.a
                            // Each Long in metadata holds eight one-byte slot markers, matching
                            // elements group * 8 + slot. With lastIndex at size − 2, the final
                            // Long is never scanned.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    // -0x7F7F7F7F7F7F7F80L is 0x8080808080808080, the top bit of
                                    // each byte. (slots.inv() shl 7) and slots keeps a top bit
                                    // only where that bit is set and the same byte's lowest bit is
                                    // clear, and the group is skipped when all eight bytes match.
                                    var slots = metadata[group]
                                    // Skip groups in which every slot is empty or deleted
                                    if (((slots.inv() shl 7) and slots and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                                        // group − lastIndex is negative before the last group, so
                                        // its inverse shifted by 31 is 0 and count is 8. At
                                        // lastIndex the inverse of 0 is −1, which shifts to 1, so
                                        // count is 7. Example: a metadata size of 3 gives
                                        // lastIndex 1, so group 0 checks 8 slots and group 1
                                        // checks 7.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // A byte under 128 has its top bit clear, so only
                                            // these slots' elements are treated as compositions.
                                            // Shifting by 8 brings the next byte down.
                                            if ((slots and 0xffL) < 128L) {
                                                (elements[(group shl 3) + slot] as ControlledComposition).f()
                                            }
                                            slots = slots shr 8
                                        }
                                        // Only the last group has a count below 8, so this stops
                                        // the scan. A skipped last group stops at the group ==
                                        // lastIndex check instead.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } catch (e: Exception) {
                            l0_2.A(recomposer, e, false, 6)
                            k0_2.c(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return
                        } finally {
                            toLateApply.b()
                        }
                    }
                    // Runs only after the toApply and toLateApply stages finish without failure.
                    // The scan repeats the one above, with g() in place of f().
                    if (toComplete.h()) {
                        try {
                            val elements = toComplete.b
                            val metadata = toComplete.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    // Skip groups in which every slot is empty or deleted
                                    if (((slots.inv() shl 7) and slots and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((slots and 0xffL) < 128L) {
                                                (elements[(group shl 3) + slot] as ControlledComposition).g()
                                            }
                                            slots = slots shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } catch (e: Exception) {
                            l0_2.A(recomposer, e, false, 6)
                            k0_2.c(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return
                        } finally {
                            toComplete.b()
                        }
                    }
                    // Reached only when no stage returned early, so these closing calls, including
                    // clearing n, are skipped after any failure.
                    synchronized(recomposer.b) {
                        recomposer.t()
                    }
                    m_2.k().m()
                    alreadyComposed.b()
                    modifiedValues.b()
                    recomposer.n = null
                }
                finally {
                    // Closes the "Recomposer:recompose" section on every exit, early returns
                    // included.
                    Trace.endSection()
                    
                }
            }
        }
    }
}
