package app.text

/** The app's string lookups (getOverridableString and formatString) under the name the compiled screens give them. */
typealias StringLoader = app.strings.ResourceStrings
