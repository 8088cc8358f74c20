// Stands in for the Bitmovin VAST Advertiser type under its R8 name; the app holds it as advertising.data.Advertiser.
package n7

typealias d_2 = advertising.data.Advertiser
