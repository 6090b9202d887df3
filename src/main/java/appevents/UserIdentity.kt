package appevents

import com.facebook.appevents.AppEventsLogger

/** The user id the Facebook SDK attaches to its app events (AppEventsLogger.setUserID). */
object UserIdentity {
    fun setUserId(userId: String?) = AppEventsLogger.setUserID(userId)
}
