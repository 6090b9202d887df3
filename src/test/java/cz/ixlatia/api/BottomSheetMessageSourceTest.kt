package cz.ixlatia.api

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.dto.request.voucher.VoucherRequestDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import cz.ixlatia.framework.sources.RemoteBottomSheetMessageSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loyalty-reward sheet through MobileApi and the remote source against the backend stand-in: credits
 * from a voucher bring a reward message, and once it is acknowledged the answer carries no message, which
 * the source reads as an empty BottomSheetMessage.
 */
@RunWith(RobolectricTestRunner::class)
class BottomSheetMessageSourceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun rewardMessageIsShownUntilAcknowledged() {
        val api = appRetrofit(stub, register(stub, "bea@example.com")).create(MobileApi::class.java)
        val source = RemoteBottomSheetMessageSource(IxlatiaService(api))
        api.useVoucher("v1", VoucherRequestDto("WELCOME10", null)).blockingGet()

        val reward = (source.getBottomSheetMessage().blockingGet() as Result.Success).content!!
        assertEquals(BottomSheetMessageType.LOYALTY_REWARD, reward.type)
        assertEquals("Credits", reward.title)

        val ack = source.acknowledgeBottomSheetMessage(BottomSheetMessageType.LOYALTY_REWARD).blockingGet()
        assertEquals(ResponseStatus.SUCCESS, (ack as Result.Success).content)
        assertEquals(BottomSheetMessage(), (source.getBottomSheetMessage().blockingGet() as Result.Success).content)
    }
}
