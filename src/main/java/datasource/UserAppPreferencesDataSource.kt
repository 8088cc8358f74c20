package datasource

/**
 * The app preferences that belong to the signed-in user.
 */
interface UserAppPreferencesDataSource {
    /** Forgets the user's preferences, as on logout. */
    suspend fun clearUserPreferences()
}
