// Stands in for the session replay SDK's masking modifier element under its R8 name (a: the tag, amp-mask, amp-unmask or amp-block).
package com.amplitude

import androidx.compose.ui.Modifier

class d2_2(@JvmField val a: String) : Modifier.Element
