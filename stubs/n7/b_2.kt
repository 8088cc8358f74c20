// Stands in for the Bitmovin VAST Survey type under its R8 name; the app holds it as advertising.data.Survey.
package n7

typealias b_2 = advertising.data.Survey
