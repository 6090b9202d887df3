package app.wxapi

import android.os.Bundle
import kotlin.jvm.internal.k_2

abstract class BaseRequest {
    @JvmField
    public var transaction: String? = null

    @JvmField
    public var openId: String? = null

    abstract val type: Int

    /**
     * Only transaction and openId are read back by restoreFromBundle. Type is written but never
     * restored, because each subclass fixes it.
     */
    open fun writeToBundle(bundle: Bundle) {
        bundle.putInt("_wxapi_command_type", type)
        bundle.putString("_wxapi_basereq_transaction", transaction)
        bundle.putString("_wxapi_basereq_openid", openId)
    }

    open fun restoreFromBundle(bundle: Bundle?) {
        transaction = k_2.i(bundle, "_wxapi_basereq_transaction")
        openId = k_2.i(bundle, "_wxapi_basereq_openid")
    }
}
