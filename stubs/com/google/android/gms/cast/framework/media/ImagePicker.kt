// Stands in for Google Cast's ImagePicker: picks the image a notification or the expanded controller shows.
package com.google.android.gms.cast.framework.media

open class ImagePicker
