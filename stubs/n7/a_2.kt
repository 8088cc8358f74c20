// Stands in for the Bitmovin VAST Pricing type under its R8 name; the app holds it as advertising.data.Pricing.
package n7

typealias a_2 = advertising.data.Pricing
