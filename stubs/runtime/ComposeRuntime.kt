// Stands in for Compose runtime's updateChangedFlags (RecomposeScopeImplKt) and snapshotFlow under the invented name "runtime.ComposeRuntime".
package runtime

object ComposeRuntime {
    fun updateChangedFlags(flags: Int): Int = V.d_2.a0(flags)

    /** snapshotFlow: the values [block] reads from snapshot state, each time they change. */
    fun snapshotFlow(block: () -> Any?): app.ui.callback.CollectingFlow =
        app.ui.callback.CollectingFlow { collector -> androidx.compose.runtime.snapshotFlow(block).collect(collector) }
}
