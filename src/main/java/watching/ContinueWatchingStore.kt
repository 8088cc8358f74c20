package watching

import kotlinx.coroutines.flow.Flow

/** The ids of the assets the user is part way through, as stored for continue watching. */
class ContinueWatchingStore(val items: Flow<List<String>>)
