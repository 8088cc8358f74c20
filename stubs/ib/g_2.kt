// Stands in for an R8-merged helper class of Hilt's generated code: holds the application (or another helper and an id) for playback's use case; as SavedStateHandleHolder, an activity's creation extras.
package ib

class g_2(val value: Any, val id: Int) {
    constructor(application: android.app.Application) : this(application, 0)

    /** As Hilt's SavedStateHandleHolder: the creation extras of the activity that holds it. */
    @JvmField var b: androidx.lifecycle.viewmodel.CreationExtras? = null
}
