package app.ui.density

/** The screen density the premium banner's button is drawn at: [Density] under the name those files give it. */
typealias Density2 = Density
