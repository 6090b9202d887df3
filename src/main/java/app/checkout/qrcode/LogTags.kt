/*
 * Holds a logging tag, taken once from LogTagProvider on first access.
 */
package app.checkout.qrcode

import app.logging.LogTagProvider

object LogTags {
    val logTag: String = LogTagProvider.getTag()
}
