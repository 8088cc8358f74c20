// Stands in for the R8-renamed javax.inject.Provider that dagger's generated code hands out.
package lb

typealias c_2 = javax.inject.Provider<Any>
