// Stands in for Google Cast's CastButtonFactory: sets up the menu item that picks a cast route.
package com.google.android.gms.cast.framework

import android.content.Context
import android.view.Menu
import android.view.MenuItem

object CastButtonFactory {
    /** The menu item stays as it is: with no receiver around there is no route to pick. */
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, menu: Menu, menuResourceId: Int): MenuItem? = menu.findItem(menuResourceId)
}
