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
import app.startup.DispatchLambda

/** The settings page of [activity], with the cache size that the activity's handler measures. */
@Composable
fun SettingsScreen(activity: SettingActivity) {
    val dialogScope = remember { DialogScope() }
    Scaffold(topBar = { BackTopBar("Settings", activity::finish) }) { padding ->
        SettingsList(padding, dialogScope, activity.lazyViewModel.value.cacheSizeText.value)
    }
    dialogScope.Host()
}

/** The settings list: header, clear-cache row, note and footer, as DispatchLambda(15) lays them out. */
@Composable
fun SettingsList(padding: PaddingValues, dialogScope: DialogScope, cacheSizeText: String) {
    LazyColumn(contentPadding = padding) { DispatchLambda(15, dialogScope, cacheSizeText)(this) }
}
