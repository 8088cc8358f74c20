// Stands in for Ktor's HttpRequestData (io.ktor.client.request) under the name the code gives it.
package app.request

typealias RequestData = io.ktor.client.request.HttpRequestData
