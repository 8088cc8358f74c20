/*
 * Immutable value pairing an icon's url with its label; equality compares both.
 */
package app.ui.compose

data class PackageIcon(val url: String, val label: String)
