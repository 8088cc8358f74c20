// Stands in for Ktor's HttpClientEngine (io.ktor.client.engine) under the name the code gives it.
package app.transport

typealias TransportEngine = io.ktor.client.engine.HttpClientEngine
