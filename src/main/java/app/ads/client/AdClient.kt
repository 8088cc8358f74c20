package app.ads.client

/**
 * Requests ad responses from ad servers.
 */
interface AdClient
