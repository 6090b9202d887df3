package cz.ixlatia.app.user

import app.checkout.model.LabelEntity
import app.checkout.model.UserEntity
import backend.BackendRule
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The signed-in user lives in the user Room database: a saved user reaches the streams of the app's
 * own UserRepository2 (its Koin, its clients at the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class UserRepository2Test {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun aSavedUserIsObservedWithItsPremiumLabel() {
        val repository = GlobalContext.get().get<UserRepository2>()
        val ids = repository.observeUsers().test()
        ids.awaitCount(1)
        ids.assertValuesOnly(-1L)

        val user = UserEntity(id = 42L, name = "Jana", labels = listOf(LabelEntity(42L, "premium", Date())))
        repository.database.saveUser(user).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)

        ids.awaitCount(2)
        assertEquals(42L, ids.values().last())
        assertEquals(true, repository.isCurrentUserPremium.blockingFirst())
        ids.dispose()
    }
}
