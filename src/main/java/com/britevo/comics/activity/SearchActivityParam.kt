/*
 * Copies routing extras into SearchActivity. Each Activity or Intent overload takes the extras
 * Bundle and delegates to the Bundle overload, which writes keyword. @Keep holds these members
 * under shrinking, so lookup by name from SearchActivity still finds them.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import ca.MissingParamException as InjectCheckException

//用来给SearchActivity注入路由参数
object `SearchActivity$$Param`{
    @Keep
    @JvmStatic
    fun inject(activity: SearchActivity) {
        inject(activity, activity.intent.extras)
    }
    @Keep
    @JvmStatic
    @Throws(InjectCheckException::class)
    fun injectCheck(activity: SearchActivity) {
        injectCheck(activity, activity.intent.extras)
    }
    @Keep
    @JvmStatic
    fun inject(activity: SearchActivity, intent: Intent) {
        inject(activity, intent.extras)
    }
    @Keep
    @JvmStatic
    @Throws(InjectCheckException::class)
    fun injectCheck(activity: SearchActivity, intent: Intent) {
        injectCheck(activity, intent.extras)
    }
    @Keep
    @JvmStatic
    fun inject(activity: SearchActivity, extras: Bundle?) {
        // Null extras leave keyword unchanged.
        if(extras==null){
            return
        }

        // getString returns the current keyword when the key is absent. Extras {keyword="abc"} set
        // "abc", while extras without the key keep the earlier value, which is null on a fresh
        // activity.
        activity.keyword = extras.getString("keyword",activity.keyword)
    }
    @Keep
    @JvmStatic
    @Throws(InjectCheckException::class)
    fun injectCheck(activity: SearchActivity, extras: Bundle?) {
        if(extras==null){
            return
        }

        activity.keyword = extras.getString("keyword",activity.keyword)
    }
}
