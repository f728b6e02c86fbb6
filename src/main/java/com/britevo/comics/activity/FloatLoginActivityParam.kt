/*
 * Copies the optional from extra into a FloatLoginActivity. Both inject and injectCheck read the
 * Bundle the same way, and neither throws because there is no required key. The Activity and
 * Intent overloads just pull the extras and forward.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import ca.MissingParamException

public object `FloatLoginActivity$$Param` {
    @JvmStatic
    public fun inject(activity: FloatLoginActivity): Unit {
        inject(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: FloatLoginActivity): Unit {
        injectCheck(activity, activity.getIntent().getExtras())
    }

    @JvmStatic
    public fun inject(activity: FloatLoginActivity, intent: Intent): Unit {
        inject(activity, intent.getExtras())
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: FloatLoginActivity, intent: Intent): Unit {
        injectCheck(activity, intent.getExtras())
    }

    @JvmStatic
    public fun inject(activity: FloatLoginActivity, bundle: Bundle?): Unit {
        if(bundle == null) return
                // Using the current value as the default keeps null when the key is absent or
                // holds null.
                activity.from = bundle.getString("from", activity.from)
    }

    @JvmStatic
    @Throws(MissingParamException::class)
    public fun injectCheck(activity: FloatLoginActivity, bundle: Bundle?): Unit {
        if(bundle == null) return
                activity.from = bundle.getString("from", activity.from)
    }
}
