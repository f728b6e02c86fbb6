/*
 * Copies intent extras into an AuthorActivity's fields. The Activity and Intent overloads only
 * pull the extras Bundle and forward to the Bundle forms; inject fills whatever is present, while
 * injectCheck first requires the authorId key and throws MissingParamException without it.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import ca.MissingParamException

public object `AuthorActivity$$Param` {
    @JvmStatic
    public fun inject(activity: AuthorActivity): Unit {
        inject(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: AuthorActivity): Unit {
        injectCheck(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    public fun inject(activity: AuthorActivity, intent: Intent): Unit {
        inject(activity, intent.getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: AuthorActivity, intent: Intent): Unit {
        injectCheck(activity, intent.getExtras())
    }

    // A missing or null extra keeps the current value
    @JvmStatic
    public fun inject(activity: AuthorActivity, bundle: Bundle?): Unit {
        // With no extras at all, both fields stay as they were.
        if(bundle == null) return
                bundle.getString("authorId")?.let { activity.authorId = it }
                // The default is the current value, so an absent or null authorName extra keeps
                // the field at null.
                activity.authorName = bundle.getString("authorName", activity.authorName)
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: AuthorActivity, bundle: Bundle?): Unit {
        // A launch with no extras fails the same way as one that lacks the authorId key.
        if(bundle == null) throw MissingParamException("authorId")
        val checkParam = {
            if(!bundle.containsKey("authorId")) throw MissingParamException("authorId")
                }
        checkParam()
        bundle.getString("authorId")?.let { activity.authorId = it }
                activity.authorName = bundle.getString("authorName", activity.authorName)
    }
}
