// Stands in for the Bitmovin ID3 frame base type under its R8 name.
package F7

typealias g_2 = frames.Id3Frame
