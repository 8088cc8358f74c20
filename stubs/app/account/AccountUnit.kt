// Stands in for kotlin Unit under the name "app.account.AccountUnit".

package app.account

internal typealias AccountUnit = kotlin.Unit
