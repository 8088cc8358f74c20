// Stands in for the R8-renamed androidx.media3.common.Format: f its role flags.
package androidx.media3.common

typealias a_2 = Format

val Format.f: Int get() = roleFlags
