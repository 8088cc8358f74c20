// Stands in for media3's Metadata (androidx.media3.common) under its R8 name, with its entries as the field the code reads.
package n2

import androidx.media3.common.Metadata

/** The entries, in order. */
val Metadata.a: Array<Metadata.Entry?> get() = Array(length()) { get(it) }
