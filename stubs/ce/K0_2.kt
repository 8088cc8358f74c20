// Stands in for kotlinx.coroutines.Job under its R8 name.
package ce

typealias K0_2 = kotlinx.coroutines.Job
