// Stands in for R8's "I.f_2" (foundation RoundedCornerShape of four corner sizes).
package I

import androidx.compose.foundation.shape.RoundedCornerShape

typealias f_2 = RoundedCornerShape

