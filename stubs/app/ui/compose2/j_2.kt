// Stands in for Compose animation's AnimatedContentScope under the R8 name the merged lambdas of app.ui.compose2 give it (the scope a NavHost entry's content is drawn in).
package app.ui.compose2

typealias j_2 = androidx.compose.animation.AnimatedContentScope
