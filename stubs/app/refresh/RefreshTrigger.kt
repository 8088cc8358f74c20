// Stands in for the player SDK's copy of media3's DefaultDrmSession.ProvisioningManager (media3's is nested in a package-private class), under the name the app's code gives it.
package app.refresh

/** Provisions the device for the DRM sessions that need it. */
interface RefreshTrigger
