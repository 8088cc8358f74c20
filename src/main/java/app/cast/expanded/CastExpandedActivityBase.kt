/*
 * Base activity for the expanded cast controller that ties component injection to the activity
 * lifecycle. A component manager is built lazily under a lock and answers a(). onCreate lends the
 * default creation extras to the manager's holder, only when the application is itself a component
 * provider, and onDestroy clears them. The options menu is inflated and given a cast route button.
 */
package app.cast.expanded

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import mobile.app.ui.cast.AlsharCastExpandedActivity

abstract class Hilt_CastExpandedActivity : ExpandedControllerActivity(), kb.b_2<Any?> {
    var componentManagerHolder: ib.g_2? = null

    @Volatile
    var componentManager: ib.b_2? = null
    val componentLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener(ContextAvailableCallback(this as AlsharCastExpandedActivity, 0))
    }

    final override fun a(): Any? {
        return componentManager().a()
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside it stops two threads from building separate managers.
     */
    fun componentManager(): ib.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ib.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = y0.c_2.F(
            this,
            super.defaultViewModelProviderFactory
        )

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hand the creation extras to the holder when the application provides components
        if (getApplication() is kb.b_2<*>) {
            componentManagerHolder = componentManager().c()

            val extras = componentManagerHolder!!.b
            if (extras == null) {
                componentManagerHolder!!.b = this.defaultViewModelCreationExtras
            }
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        getMenuInflater().inflate(mobile.app.mode.R.menu.options_menu, menu)
        CastButtonFactory.setUpMediaRouteButton(this, menu, mobile.app.media.R.id.media_route_menu_item)
        return true
    }

    public final override fun onDestroy() {
        super.onDestroy()

        // The ?. skips this when onCreate never set the holder, which happens when the application
        // is not a component provider.
        componentManagerHolder?.b = null
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        //Do Nothing
    }
}
