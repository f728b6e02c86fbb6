/*
 * Copies intent extras into a ComicsReaderActivity: the required mangaId and an optional
 * chapterIdx. All overloads funnel into the two Bundle forms, and only injectCheck throws
 * MissingParamException naming mangaId when the extras or that key are absent.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import ca.MissingParamException

public object `ComicsReaderActivity$$Param` {
    @JvmStatic
    public fun inject(activity: ComicsReaderActivity): Unit {
        inject(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: ComicsReaderActivity): Unit {
        injectCheck(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    public fun inject(activity: ComicsReaderActivity, intent: Intent): Unit {
        inject(activity, intent.getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: ComicsReaderActivity, intent: Intent): Unit {
        injectCheck(activity, intent.getExtras())
    }

    // A missing or null extra keeps the current value
    @JvmStatic
    public fun inject(activity: ComicsReaderActivity, bundle: Bundle?): Unit {
        if(bundle == null) return
                bundle.getString("mangaId")?.let { activity.mangaId = it }
                // getInt falls back to the current chapterIdx, -1 from the field, when the key is
                // absent or not an int; an extra of 3 sets 3.
                activity.chapterIdx = bundle.getInt("chapterIdx", activity.chapterIdx)
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: ComicsReaderActivity, bundle: Bundle?): Unit {
        // No extras fails as a missing mangaId, since that is the only required key.
        if(bundle == null) throw MissingParamException("mangaId")
        val checkParam = {
            if(!bundle.containsKey("mangaId")) throw MissingParamException("mangaId")
                }
        checkParam()
        bundle.getString("mangaId")?.let { activity.mangaId = it }
                activity.chapterIdx = bundle.getInt("chapterIdx", activity.chapterIdx)
    }
}
