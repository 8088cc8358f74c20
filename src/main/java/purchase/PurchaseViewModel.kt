package purchase

import kotlinx.coroutines.flow.MutableStateFlow

/** The purchase screen's state holder. */
interface PurchaseViewModel {
    val _screenState: MutableStateFlow<PurchaseScreenState>
}

/** What the purchase screen shows: the internet providers that sell the packages. */
data class PurchaseScreenState(val ispNames: List<String> = emptyList())
