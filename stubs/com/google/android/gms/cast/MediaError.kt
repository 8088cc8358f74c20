// Stands in for Google Cast's MediaError: an error the receiver reports for a media request.
package com.google.android.gms.cast

class MediaError(val type: String?, val reason: String?, val detailedErrorCode: Int?)
