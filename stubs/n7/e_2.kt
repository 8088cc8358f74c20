// Stands in for the Bitmovin VAST Creative type under its R8 name; the app holds it as advertising.data.Creative.
package n7

typealias e_2 = advertising.data.Creative
