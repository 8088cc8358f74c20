package media

/** Holds the media items the player knows. */
interface MediaItemRepository
