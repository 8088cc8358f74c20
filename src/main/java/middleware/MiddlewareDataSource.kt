package middleware

import app.coroutine.ApiGatewayService
import callback.IndexedCallback
import datasource.UserAuthDataSource
import kotlinx.coroutines.CoroutineDispatcher
import mapper.ContentMapper
import mapper.ItemMapper
import mapper.ResponseMapper
import parser.ResponseParser
import preferences.PreferencesStorage
import preferences.ProtoStorage

/**
 * The middleware (the api-gateway) as the data layer reaches it: [gateway] makes the requests,
 * with the user's tokens from [localUserAuthDataSource], on [dispatcher].
 */
class MiddlewareDataSource(
    val dispatcher: CoroutineDispatcher,
    val responseMapper: ResponseMapper,
    val contentMapper: ContentMapper,
    val itemMapper: ItemMapper,
    val protoStorage: ProtoStorage,
    val responseParser: ResponseParser,
    val preferencesStorage: PreferencesStorage,
    val localUserAuthDataSource: UserAuthDataSource,
    val callback: IndexedCallback,
) {
    val gateway: ApiGatewayService by lazy { ApiGatewayService(localUserAuthDataSource, "https://api-gateway.example/") }
}
