package app.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.RewardAdManager
import app.checkin.ClockInReward
import app.checkin.DayListScreen
import app.checkin.RewardBackgroundContent
import app.checkin.TaskViewModel
import app.comics.RewardAdViewModel
import app.comics.UserViewModel
import app.data.repo.AdsRepository
import dialog.DialogScope
import effects.LifecycleDisposeResult
import org.koin.mp.KoinPlatform
import screens.DisposeResult
import app.compose.asContent
import app.startup.DispatchLambda

/** The activity's view model of type [T], made by [make] the first time. */
private inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(crossinline make: () -> T): T =
    ViewModelProvider.create(this, viewModelFactory { initializer { make() } })[T::class]

/**
 * The task page: the balance, the 7-day check-in and the daily and other tasks over the reward
 * background, and the "Congratulations" dialog after a check-in. While it is shown, its activity
 * plays reward ads, and the page follows the ad quota so that a watched ad's reward shows.
 */
@Composable
fun TaskContent() {
    val activity = LocalContext.current as AppCompatActivity
    val ads = remember { activity.viewModel { RewardAdViewModel(KoinPlatform.getKoin().get(), AdsRepository, UserViewModel()) } }
    val vm = remember { activity.viewModel { TaskViewModel(KoinPlatform.getKoin().get(), ads) } }
    DisposableEffect(activity, effect = remember(activity) { DispatchLambda(16, activity, DialogScope(activity)) }.asContent())
    DisposableEffect(activity.lifecycle, effect = remember(ads) { DispatchLambda(14, ads, activity.lifecycle) }.asContent())
    LaunchedEffect(AdsRepository.status.value.userQuota) { vm.refresh() }
    val screen = remember(vm) {
        DayListScreen(
            { vm.balance.intValue }, { vm.dayCount.intValue }, { vm.lastCheckIn.longValue }, vm::checkIn,
            vm.readTasks, vm::subtitle, vm::isFinished, vm::claim, vm::goTo, vm.otherTasks,
        )
    }
    Box(Modifier.fillMaxSize()) {
        RewardBackgroundContent { screen(PaddingValues()) }
        vm.checkedInDay.value?.let { day ->
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
                ClockInReward(day) { vm.checkedInDay.value = null }
            }
        }
    }
}
