// Stands in for the Bitmovin ad data type under its R8 name; the app holds it as advertising.AdData.
package l7

typealias m_2 = advertising.AdData
