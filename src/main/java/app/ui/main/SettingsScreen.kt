package app.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.britevo.comics.activity.SettingActivity
import dialog.DialogScope
import settings.ClearCacheItem
import settings.SettingsComposables

/** The settings page of [activity], with the cache size that the activity's handler measures. */
@Composable
fun SettingsScreen(activity: SettingActivity) {
    val dialogScope = remember { DialogScope() }
    Scaffold(topBar = { BackTopBar("Settings", activity::finish) }) { padding ->
        AdScreenContent(padding, dialogScope, activity.lazyViewModel.value.cacheSizeText.value)
    }
    dialogScope.Host()
}

/**
 * The settings list: header, clear-cache row, note and footer, in the order of DispatchLambda(15),
 * which lays out the same items once that hub builds.
 */
@Composable
fun AdScreenContent(padding: PaddingValues, dialogScope: DialogScope, cacheSizeText: String) {
    LazyColumn(contentPadding = padding) {
        item(content = SettingsComposables.headerItem)
        item(content = ClearCacheItem(dialogScope, cacheSizeText))
        item(content = SettingsComposables.noteItem)
        item(content = SettingsComposables.footerItem)
    }
}
