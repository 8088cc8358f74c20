// Stands in for javax.inject.Provider under the name the player's Dagger graph gives it.
package inject

interface Provider2<T> : javax.inject.Provider<T>
