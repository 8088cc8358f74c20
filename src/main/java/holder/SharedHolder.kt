package holder

/**
 * The object the app's utilities share between their users.
 */
class SharedHolder
