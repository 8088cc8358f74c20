// Stands in for R8's "N6.h_2" (an analytics SDK class, unidentified): the app only puts one in a list.
package N6

class h_2
