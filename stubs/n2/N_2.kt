// Stands in for media3's TrackGroup under its R8 name.
package n2

typealias N_2 = androidx.media3.common.TrackGroup
