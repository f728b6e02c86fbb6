/*
 * Copies the single mangaId extra into a DetailActivity. The Activity and Intent overloads pull
 * the extras and forward to the Bundle forms. injectCheck throws MissingParamException naming
 * mangaId when there are no extras or no such key, while inject just returns.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import ca.MissingParamException

public object `DetailActivity$$Param` {
    @JvmStatic
    public fun inject(activity: DetailActivity): Unit {
        inject(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: DetailActivity): Unit {
        injectCheck(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    public fun inject(activity: DetailActivity, intent: Intent): Unit {
        inject(activity, intent.getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: DetailActivity, intent: Intent): Unit {
        injectCheck(activity, intent.getExtras())
    }

    // A missing or null extra keeps the current value
    @JvmStatic
    public fun inject(activity: DetailActivity, bundle: Bundle?): Unit {
        if(bundle == null) return
                bundle.getString("mangaId")?.let { activity.mangaId = it }
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: DetailActivity, bundle: Bundle?): Unit {
        // Null extras count as a missing mangaId.
        if(bundle == null) throw MissingParamException("mangaId")
        // The check runs before any assignment, so a failure leaves the activity's mangaId
        // untouched.
        val checkParam = {
            if(!bundle.containsKey("mangaId")) throw MissingParamException("mangaId")
                }
        checkParam()
        bundle.getString("mangaId")?.let { activity.mangaId = it }
    }
}
