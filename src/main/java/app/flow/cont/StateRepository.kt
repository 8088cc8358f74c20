package app.flow.cont

import kotlinx.coroutines.flow.StateFlow

/**
 * A repository of one state ([state]) that screens follow, with the suspending reads and writes
 * its continuation frames (StateRepositoryResume*) stand for.
 */
interface StateRepository {
    val state: StateFlow<Any?>

    suspend fun loadState(key: Any?): Any?
    suspend fun resetState(): Any?
    suspend fun applyState(value: Any?): Any?
    suspend fun enableState(enabled: Boolean): Any?
    suspend fun setState(enabled: Boolean): Any?
    suspend fun mergeState(first: Any?, second: Any?): Any?
    suspend fun refreshState(key: Any?): Any?
    suspend fun removeState(key: Any?): Any?
    suspend fun readState(): Any?
    suspend fun writeState(): Any?
    suspend fun clearState(): Any?
    suspend fun syncState(): Any?
}
