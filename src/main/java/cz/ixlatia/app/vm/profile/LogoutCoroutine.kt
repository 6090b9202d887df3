package cz.ixlatia.app.vm.profile

import cz.ixlatia.app.auth.AuthFailureHandler
import cz.ixlatia.app.auth.ExpressLoginReset
import cz.ixlatia.app.auth.LogoutAction
import rx.schedulers.Schedulers

class LogoutCoroutine(private val viewModel: UserProfileViewModel){
    suspend operator fun invoke(){
        // Cached data and the local store are cleared before remote sign-out starts, so they are
        // cleared even if sign-out fails.
        viewModel.homepageDataRepository.invalidateAllData()
        val authManager = viewModel.authManager
        val userStore = authManager.userStore
        userStore.localStore.clear()
        // fire-and-forget: the completable is subscribed here and not awaited
        userStore.remoteStore.signOut()
            .doOnSubscribe(ExpressLoginReset(authManager))
            .subscribeOn(Schedulers.io())
            .doOnError(AuthFailureHandler(authManager))
            .doOnComplete(LogoutAction(authManager))
            .subscribe()
    }
}
