// Stands in for Google Cast's ExpandedControllerActivity: the full-screen controller of the media on a receiver.
package com.google.android.gms.cast.framework.media.widget

import androidx.activity.ComponentActivity

abstract class ExpandedControllerActivity : ComponentActivity()
