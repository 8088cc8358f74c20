/*
 * Presents a list of entries as a Subtitle with a single event at time 0, where every position at
 * or after zero returns the same cues. One constructor stores a list as given. The other takes the
 * list of a protobuf TypeTable and rebuilds each entry from its firstNullable index onward. getCue
 * casts an entry back to Type.
 */
package app.format2

import androidx.media3.common.text.Cue
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
import checks.Checks
import errors.ExceptionHolder
import androidx.media3.extractor.text.Subtitle

class CueList : Subtitle {

    val cues: List<Any?>

    constructor(typeTable: TypeTable) {
        val list = typeTable.typeList

        // When firstNullable is not set, the table's list is stored unchanged.
        this.cues = if (!typeTable.hasFirstNullable()) {
            list
        } else {
            val currentIndex = typeTable.firstNullable
            // Entries from currentIndex on are rebuilt with flag 2 set
            val newCues = list
                .mapIndexed { index, cue ->
                    if (index < currentIndex) {
                        cue
                    }
                    else {
                        val p = Type.newBuilder(cue)
                        p.setNullable(true)
                        val transform = p.buildPartial()
                        // buildPartial skips the required-field check, so initialization is tested
                        // here and ExceptionHolder is thrown instead of keeping an incomplete
                        // Type.
                        if (!transform.isInitialized()) throw ExceptionHolder(11)
                        transform
                    }
                }
            newCues
        }
    }

    constructor(cues: List<Any?>) {
        this.cues = cues
    }

    fun getCue(index: Int): Type {
        return this.cues.get(index = index) as Type
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(positionUs: Long): List<Cue> {
        return if (positionUs >= 0L) {
            // Only entries that are Cue instances are returned, and any others in the list are
            // dropped.
            this.cues.filterIsInstance<Cue>()
        } else {
            emptyList()
        }
    }

    override fun getEventTime(index: Int): Long {
        Checks.checkArgument(index == 0)
        return 0L
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // A negative time points to event 0; for zero or later, -1 means there is no further
        // event.
        return if (timeUs < 0L) 0 else -1
    }
}
