// Stands in for media3's Metadata.Entry (androidx.media3.common) under its R8 name.
package n2

typealias z_2 = androidx.media3.common.Metadata.Entry
