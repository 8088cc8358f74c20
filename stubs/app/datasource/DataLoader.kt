// Stands in for media3's DataSource and DataSource.Factory, under the names the app's code gives them.
package app.datasource

typealias DataLoader = androidx.media3.datasource.DataSource
typealias DataLoaderFactory = androidx.media3.datasource.DataSource.Factory
