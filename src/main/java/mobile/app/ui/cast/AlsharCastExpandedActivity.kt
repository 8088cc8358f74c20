package mobile.app.ui.cast

import app.cast.expanded.Hilt_CastExpandedActivity

/** The expanded controller the Cast notification and mini controller open. */
class AlsharCastExpandedActivity : Hilt_CastExpandedActivity()
