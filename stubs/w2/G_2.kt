// Stands in for media3's ExoPlayerImplInternal (its static S = resolveSubsequentPeriod) under its R8 name.
package w2

typealias G_2 = androidx.media3.exoplayer.PackageMembers
