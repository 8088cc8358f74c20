package app.di.factory

/**
 * The assisted factories of the app component: each builds view models that take an argument
 * of their own (a page, a list of containers) besides what the component provides.
 */
class FirstAssistedFactory(@JvmField val providerFactory: ProviderFactory)

class SecondAssistedFactory(@JvmField val providerFactory: ProviderFactory)

class ThirdAssistedFactory(@JvmField val providerFactory: ProviderFactory)

class FourthAssistedFactory(@JvmField val providerFactory: ProviderFactory)

class FifthAssistedFactory(@JvmField val providerFactory: ProviderFactory)

class SixthAssistedFactory(@JvmField val providerFactory: ProviderFactory)

class SeventhAssistedFactory(@JvmField val providerFactory: ProviderFactory)
