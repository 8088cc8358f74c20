// Stands in for an R8-renamed androidx.core.view type: one whose bound one-argument member answers true, as MenuProvider's onMenuItemSelected does; only casts to it are made.
package androidx.core.view

typealias h_2 = androidx.core.view.MenuProvider
