package cz.ixlatia.app.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.checkout.model.Label2
import app.checkout.model.User2
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.MobileApi
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import settings.TenantRepository
import settings.TenantStore
import storage.PrefsImpl
import java.util.Date
import java.util.concurrent.TimeUnit

/** The signed-in user lives in the user Room database: a saved user reaches UserRepository2's streams. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserRepository2Test {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = stopKoin()

    @Test
    fun aSavedUserIsObservedWithItsPremiumLabel() {
        startKoin { modules(module { single<TenantStore> { TenantRepository(context, PrefsImpl(context, "user_prefs_encr")) } }) }
        val api = IxlatiaService(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(MobileApi::class.java))
        val repository = UserRepository2(context, api)
        val ids = repository.observeUsers().test()
        ids.awaitCount(1)
        ids.assertValuesOnly(-1L)

        val user = User2(id = 42L, name = "Jana", labels = listOf(Label2(42L, "premium", Date())))
        repository.database.saveUser(user).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)

        ids.awaitCount(2)
        assertEquals(42L, ids.values().last())
        assertEquals(true, repository.isCurrentUserPremium.blockingFirst())
        ids.dispose()
    }
}
