/*
 * Base for requests written to and read from a Bundle under fixed keys. Subclasses supply type,
 * which writeToBundle stores along with transaction and openId. restoreFromBundle reads back only
 * transaction and openId.
 */
package app.wxapi

import android.os.Bundle

abstract class BaseRequest {
    @JvmField
    public var transaction: String? = null

    @JvmField
    public var openId: String? = null

    abstract val type: Int

    open fun writeToBundle(bundle: Bundle) {
        bundle.putInt("_wxapi_command_type", type)
        bundle.putString("_wxapi_basereq_transaction", transaction)
        bundle.putString("_wxapi_basereq_openid", openId)
    }

    open fun restoreFromBundle(bundle: Bundle?) {
        // A missing bundle, or one that can't be read, gives null.
        transaction = readString(bundle, "_wxapi_basereq_transaction")
        openId = readString(bundle, "_wxapi_basereq_openid")
    }

    private fun readString(bundle: Bundle?, key: String): String? =
        try {
            bundle?.getString(key)
        } catch (e: Exception) {
            null
        }
}
