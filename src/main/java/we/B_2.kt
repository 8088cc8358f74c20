package we

/** The navigator the downloads screens hand on to their rows (R8's name for it). */
typealias B_2 = appgraph.ContentNavigator
