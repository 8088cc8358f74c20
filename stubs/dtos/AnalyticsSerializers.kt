// Stands in for the serialization plugin's generated serializer of the analytics request record (app.analytics.dtos.HttpRequest), under the R8 name the app's code gives it.
package dtos

import app.analytics.dtos.HttpRequest
import kotlinx.serialization.KSerializer

internal object AnalyticsSerializers {
    @JvmField val instance: KSerializer<HttpRequest> = HttpRequest.serializer()
}
