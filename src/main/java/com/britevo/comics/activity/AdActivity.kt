/*
 * Holds, as Compose state, whether the ad page's closing dialog is visible; it starts hidden until
 * something sets it.
 */
package com.britevo.comics.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf

/** The page that hosts a full-screen ad; dialogVisible shows its closing dialog. */
class AdActivity : AppCompatActivity() {
    val dialogVisible = mutableStateOf(false)
}
