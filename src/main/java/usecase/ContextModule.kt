package usecase

import android.app.Application

/** The application the DI builds on. */
class ContextModule(@JvmField val application: Application)
