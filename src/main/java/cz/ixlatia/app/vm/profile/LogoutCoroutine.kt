package cz.ixlatia.app.vm.profile

import cz.ixlatia.app.auth.AuthFailureHandler
import cz.ixlatia.app.auth.ExpressLoginReset
import cz.ixlatia.app.auth.LogoutAction
import io.reactivex.schedulers.Schedulers

class LogoutCoroutine(private val viewModel: UserProfileViewModel){
    suspend operator fun invoke(){
        // Cached data is cleared before the user store is emptied, so it is cleared even if that
        // fails.
        viewModel.homepageDataRepository.invalidateAllData()
        val authManager = viewModel.authManager
        val userStore = authManager.userStore
        // fire-and-forget: the completable is subscribed here and not awaited
        userStore.database.clearUser()
            .doOnSubscribe { ExpressLoginReset(authManager)(it) }
            .subscribeOn(Schedulers.io())
            .doOnError { AuthFailureHandler(authManager)(it) }
            .doOnComplete(LogoutAction(authManager))
            .subscribe({}, { timber.log.Timber.Forest.e(it) })
    }
}
