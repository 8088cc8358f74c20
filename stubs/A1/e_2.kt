// Stands in for the R8-renamed splash-screen implementation of androidx.core.splashscreen on API 31 and up.
package A1

import android.app.Activity

class e_2(activity: Activity) : L.u_2(activity)
