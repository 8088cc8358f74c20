// Stands in for Google Cast's ImageHints: what an image is picked for, and its size in pixels.
package com.google.android.gms.cast.framework.media

class ImageHints(val type: Int, val widthInPixels: Int, val heightInPixels: Int)
