package a5

import app1001.common.domain.model.cms.LocaleData

/** The language selection's state: [f] the language the app uses now, [g] the languages the configuration offers. */
data class e_2(
    @JvmField val f: LocaleData = LocaleData(),
    @JvmField val g: List<LocaleData> = emptyList(),
)
