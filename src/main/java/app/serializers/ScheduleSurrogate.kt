/*
 * Wraps a schedule list whose wire form comes from AdScheduleItemSerializer, not generated code.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable(with = AdScheduleItemSerializer::class)
data class ScheduleSurrogate(val schedule: List<Any?>)
