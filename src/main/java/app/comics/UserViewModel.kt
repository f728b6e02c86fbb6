package app.comics

import androidx.lifecycle.ViewModel

/** The signed-in user's state, which the reward-ad view model is given. */
class UserViewModel : ViewModel()
