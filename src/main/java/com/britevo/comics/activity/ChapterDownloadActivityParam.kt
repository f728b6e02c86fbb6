/*
 * Copies intent extras into a ChapterDownloadActivity: the required mangaId, an optional title and
 * the detail flag. Every overload ends in one of the two Bundle forms. inject skips absent values
 * silently, while injectCheck throws MissingParamException naming mangaId when the extras or that
 * key are absent.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import ca.MissingParamException

public object `ChapterDownloadActivity$$Param` {
    @JvmStatic
    public fun inject(activity: ChapterDownloadActivity): Unit {
        inject(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: ChapterDownloadActivity): Unit {
        injectCheck(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    public fun inject(activity: ChapterDownloadActivity, intent: Intent): Unit {
        inject(activity, intent.getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: ChapterDownloadActivity, intent: Intent): Unit {
        injectCheck(activity, intent.getExtras())
    }

    // A missing or null extra keeps the current value
    @JvmStatic
    public fun inject(activity: ChapterDownloadActivity, bundle: Bundle?): Unit {
        if(bundle == null) return
                bundle.getString("mangaId")?.let { activity.mangaId = it }
                activity.title = bundle.getString("title", activity.title)
                // getBoolean also falls back to the current value when the extra holds another
                // type, so a String "true" keeps detail false.
                activity.detail = bundle.getBoolean("detail", activity.detail)
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: ChapterDownloadActivity, bundle: Bundle?): Unit {
        if(bundle == null) throw MissingParamException("mangaId")
        val checkParam = {
            if(!bundle.containsKey("mangaId")) throw MissingParamException("mangaId")
                }
        checkParam()
        // Only the presence of the key is checked above; the values are then read exactly as
        // inject reads them.
        bundle.getString("mangaId")?.let { activity.mangaId = it }
                activity.title = bundle.getString("title", activity.title)
                activity.detail = bundle.getBoolean("detail", activity.detail)
    }
}
