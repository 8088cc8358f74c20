package app.vr

/** The player's VR API. */
interface VrApi
