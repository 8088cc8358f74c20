// Stands in for android.net.Uri as named by an R8-merged serializer factory.
package J9

typealias q_2 = android.net.Uri
