// Stands in for the R8-renamed androidx.media3.common.Format.
package androidx.media3.common

typealias a_2 = Format
