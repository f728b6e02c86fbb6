// Stand-in for Facebook's internal app-events logger (an ads and analytics service, not rebuilt):
// made for the application's context; the app calls nothing on it.
package com.facebook.appevents

import android.content.Context

class InternalAppEventsLogger(val context: Context?)
