package app.session

import androidx.media3.datasource.DataSource

/** A data source of one DRM session: it keeps the key set id of the session's offline licence. */
class SessionDataSource(private val upstream: DataSource) : DataSource by upstream {
    var sessionKey: ByteArray? = null
}
