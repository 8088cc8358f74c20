package app.content

import android.app.Application
import androidx.lifecycle.ViewModel
import app.continuation.ContentFacade
import app.continuation.ServiceHolder
import app.continuation.StreamResolver
import app.preferences.PreferencesSource
import app.shared.SharedQuery

/** A content screen's view model, over content, two stream resolvers (kinds 4 and 3), the settings and the session. Nothing calls its members yet: it holds its arguments and does nothing more. */
class ContentViewModel(
    val contentFacade: ContentFacade,
    val streamResolver: StreamResolver,
    val secondaryStreamResolver: StreamResolver,
    val preferencesSource: PreferencesSource,
    val sessionQuery: SharedQuery,
    val serviceHolder: ServiceHolder,
    val application: Application,
) : ViewModel()
