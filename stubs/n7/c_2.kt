// Stands in for the Bitmovin VAST AdSystem type under its R8 name; the app holds it as advertising.data.AdSystem.
package n7

typealias c_2 = advertising.data.AdSystem
