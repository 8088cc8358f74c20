// Stands in for an R8-merged helper class of Hilt's generated code: holds the application (or another helper and an id) for playback's use case.
package ib

class g_2(val value: Any, val id: Int) {
    constructor(application: android.app.Application) : this(application, 0)
}
