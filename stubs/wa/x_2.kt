// Stands in for the Facebook SDK's HttpMethod under its R8 name.
package wa

enum class x_2 { GET, POST, DELETE }
