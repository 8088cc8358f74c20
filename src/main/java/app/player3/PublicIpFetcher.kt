package app.player3

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import java.net.URL

/** Fetches the device's public IP address from api.ipify.org and stores it in the uiState. */
class PublicIpFetcher(private val viewModel: PlayerViewModel) {
  /**
   * If the request fails, fetch throws, and neither the address nor isFinished is written.
   */
  suspend fun fetch() {
    val url = URL("https://api.ipify.org?format=text")
    val address = withContext(Dispatchers.IO) {
      FirebasePerfUrlConnection.openStream(url)
        .use { it.readBytes() }
        .toString(Charsets.UTF_8)
        .trim()
    }
    viewModel.uiState.update { state ->
      state.copy(
        isFinished = false,
        myIPAddress = address
      )
    }
  }
}
