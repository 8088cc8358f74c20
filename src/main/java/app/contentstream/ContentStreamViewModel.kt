package app.contentstream

import androidx.lifecycle.ViewModel
import app.continuation.ContentFacade
import app.continuation.ServiceHolder
import app.continuation.StreamResolver
import app.preferences.PreferencesSource
import app.shared.SharedQuery

/** A content stream screen's view model, over content, the session, two stream resolvers (kinds 2 and 3), the services and the settings. Nothing calls its members yet: it holds its arguments and does nothing more. */
class ContentStreamViewModel(
    val contentFacade: ContentFacade,
    val sessionQuery: SharedQuery,
    val streamResolver: StreamResolver,
    val secondaryStreamResolver: StreamResolver,
    val serviceHolder: ServiceHolder,
    val preferencesSource: PreferencesSource,
) : ViewModel()
