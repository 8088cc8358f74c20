// The app's merged class app.support2.PlayerAdSupport under its R8 name.
package N5

typealias p = app.support2.PlayerAdSupport
