package cache

/** The cache a load fills while it goes through a map; the frames only carry it. */
interface Cache
