package presentation

import usecase.CatalogUseCase

/** Presents the catalogue to the screens. */
class CatalogPresenter(val catalogUseCase: CatalogUseCase)
