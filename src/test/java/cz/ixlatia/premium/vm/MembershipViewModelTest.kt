/*
 * Gets the membership view model from Koin with a membership state, after saving a user row and
 * loading PremiumModule, then polls its state until it holds the membership data. The row must be
 * saved before the model is created, since the model is built for the user found at that point.
 * One test checks the yearly and monthly periods and selects monthly, which yields a payment
 * request at the monthly price and sets the repository's price type. The premium Adyen service's
 * payment call then comes back authorised. The other test has a paid member cancel.
 */
package cz.ixlatia.premium.vm

import app.checkout.model.UserEntity
import app.landing.ActivationVo
import app.landing.MembershipOptions
import backend.BackendRule
import backend.call
import com.adyen.checkout.dropin.service.DropInServiceResult
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.models.PremiumUserInfo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PremiumType
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.repository.PremiumRepository
import cz.ixlatia.premium.service.PremiumAdyenService
import cz.ixlatia.premium.ui.entity.MembershipState
import io.reactivex.schedulers.Schedulers
import membership.MembershipData
import membership.MembershipModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.PaymentRequest
import premium.PremiumModule
import testing.signedInWithPlacedOrder
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The membership screen's model (job 91), from PremiumModule as the premium wrapper loads it,
 * against the backend stand-in: a customer picks a period of the stand-in's prices and pays for
 * it through the premium Adyen service, and a member cancels.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipViewModelTest {

    /**
     * A class rule, so one backend serves both tests; each test uses its own e-mail and user id to
     * keep their accounts apart.
     */
    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    private fun membership(email: String, id: Long, member: PremiumUserInfo, state: MembershipState): Pair<MembershipViewModel, MembershipData> {
        // Writes the row on the io scheduler and waits at most five seconds for it to complete.
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = id, name = "Test", email = email, premiumUserInfo = member))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        loadKoinModules(PremiumModule.all)
        // The state is passed as the view model's construction parameter, so each call builds a
        // model for the given screen.
        val model = GlobalContext.get().get<MembershipViewModel> { parametersOf(state) }
        // An empty forever observer keeps the LiveData active without a lifecycle, so its value
        // can be polled from the test.
        model.state.observeForever {}
        // Loading and error values keep the poll waiting; only a success carrying membership data
        // ends it.
        return model to waitFor { (model.state.value as? Resource.Success<*>)?.data as? MembershipData }
    }

    @Test
    fun aCustomerPicksAPeriodAndPaysForIt() {
        signedInWithPlacedOrder(backend.stub, "join@example.com", 911)
        val (model, data) = membership("join@example.com", 911, PremiumUserInfo(), MembershipState.PAID_ACTIVATION)

        // single() fails unless there is exactly one horizontal group of options.
        val options = data.options.filterIsInstance<MembershipOptions.Horizontal>().single().options
        assertEquals(listOf(MembershipModel.YEARLY, MembershipModel.MONTHLY), options.map { it.type })
        // The yearly price must be ten monthly prices, for example 99 a month against 990 a year,
        // within 0.001.
        assertEquals(options[1].price!!.amount * 10, options[0].price!!.amount, 0.001)

        // Pushing onto the subject is how the screen selects a period; the payment request below
        // is built from it.
        model.selectedType.onNext(MembershipModel.MONTHLY)
        val methods = model.getPaymentMethod()
        methods.observeForever {}
        val request = waitFor { (methods.value as? Resource.Success<*>)?.data as? PaymentRequest }
        assertEquals(options[1].price, request.price)

        // The repository comes from the same Koin context, so the monthly selection is visible on
        // it as its price type.
        assertEquals(PricePremiumType.MONTHLY_PREMIUM, GlobalContext.get().get<PremiumRepository>().pricePremiumType)

        // The drop-in hands the card to the premium service, which sends the payment.
        backend.stub.setPaid(true)
        // The service is created through Robolectric and given an empty JSON body. The backend's
        // paid switch, set just before, decides the authorised answer.
        val result = Robolectric.setupService(PremiumAdyenService::class.java).makePaymentsCall(JSONObject())
        assertEquals("Authorised", (result as DropInServiceResult.Finished).result)
    }

    @Test
    fun aMemberCancels() {
        val (token, _) = signedInWithPlacedOrder(backend.stub, "leave@example.com", 912)
        backend.stub.setPaid(true)
        // The membership is paid directly through the API, so the backend holds an active monthly
        // membership. The local row below is given matching monthly paid info.
        call(backend.stub, token, "POST", "premium/payment/pay", """{"type":"MONTHLY_PREMIUM"}""")
        val member = PremiumUserInfo(active = true, premiumMembershipType = PremiumMembershipType.MONTHLY, premiumType = PremiumType.PAID)
        val (model, data) = membership("leave@example.com", 912, member, MembershipState.CANCEL)
        // In the cancel state, the first option must be the activation toggle.
        assertTrue(data.options.toString(), data.options.first() is ActivationVo.ActivationToggle)

        // The stand-in cancels members only.
        model.membershipChanged()
        // This polls until the membership change LiveData holds a success, then compares its data
        // with SUCCESS.
        assertEquals(ResponseStatus.SUCCESS, waitFor { (model.membershipChange.value as? Resource.Success<*>)?.data })
    }
}
