package settings

import preferences.PreferencesStorage

/** The preference reads and writes the screens use. */
class PreferencesUseCase(val storage: PreferencesStorage)
