// Stands in for the Facebook SDK's AccessTokenSource under its R8 name.
package wa

typealias e_2 = com.facebook.AccessTokenSource
