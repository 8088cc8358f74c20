package app.di

import javax.inject.Provider

/**
 * The graph of one source, as a session component's live-source factory builds it: [variant] tells
 * which pair of owning components built it, [sourceHandle] gives the source's bundle.
 */
interface KeyProvider {
    val variant: Int
    val sourceHandle: Provider<*>
}
