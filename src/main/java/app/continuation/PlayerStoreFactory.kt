package app.continuation

import repository.ContentRepositoryImpl

/** Hands the user's content ([store]: favourites and watch history) to the screens that list it. */
class PlayerStoreFactory(val store: ContentRepositoryImpl)
