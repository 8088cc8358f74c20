package app.catalogui

import androidx.lifecycle.ViewModel
import app.continuation.ContentFacade

/** The content catalogue screen's view model, over two content facades (kinds 1 and 3). Nothing calls its members yet: it holds its arguments and does nothing more. */
class ContentCatalogViewModel(
    val contentFacade: ContentFacade,
    val secondaryContentFacade: ContentFacade,
) : ViewModel()
