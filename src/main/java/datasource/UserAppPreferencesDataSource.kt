package datasource

/** The app preferences that belong to the signed-in user and go when they sign out. */
interface UserAppPreferencesDataSource {
    suspend fun clearUserPreferences()
}
