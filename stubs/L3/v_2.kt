// Stands in for R8's "L3.v_2" (navigation NavViewModelStoreProvider).
package L3

typealias v_2 = androidx.navigation.NavViewModelStoreProvider
