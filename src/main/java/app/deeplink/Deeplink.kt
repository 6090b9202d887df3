/*
 * Base for every deeplink factory. Subclasses decide with canHandle whether a URL is theirs, then
 * build a DeeplinkAction from a URL or from typed params, and both builders default to a logged
 * null. Shared helpers test regexes, read query params and check required params, while toAction
 * stamps the factory's login flags onto the action.
 */
package app.deeplink

import android.net.Uri
import logging.Logger
import java.util.regex.Pattern

abstract class Deeplink {

    val prefix = "(groceryapp://)"
    private val defaultParams: List<QueryParam> = emptyList()
    /**
     * Login is required by default, and subclasses override isLoginRequired to change it.
     */
    private val loginRequired = true

    abstract fun canHandle(url: String): Boolean
    open fun createFromUrl(url: String): DeeplinkAction? {
        Logger.log("DeeplinkFactory: Implementation for this Deeplink isn't developed, override createFromUrl()")
        return null
    }

    open fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction? {
        Logger.log("DeeplinkFactory: Implementation for this Deeplink isn't developed, override createFromParams()")
        return null
    }

    /**
     * The id that DeeplinkRegistry.createByType looks up; factories built only from URLs keep 0.
     */
    open val type: Int = 0
    /**
     * Empty unless overridden, so hasRequiredParams passes any map.
     */
    open val requiredParams: List<QueryParam>
        get() = defaultParams
    open val isLoginRequired: Boolean
        get() = loginRequired
    open val isIgnoreIfLoggedIn: Boolean
        get() = false

    fun String.matchesPattern(pattern: String): Boolean {
        // find matches anywhere in the string, unlike matchGroup, which needs the whole string to
        // match. An empty string never matches.
        return (isNotEmpty() && Pattern.compile(pattern).matcher(this).find())
    }

    @JvmName("matchesUrlPattern") fun matchesPattern(url: String, pattern: String): Boolean = url.matchesPattern(pattern)

    fun toAction(uri: android.net.Uri): DeeplinkAction {
        return DeeplinkAction(uri, isLoginRequired, isIgnoreIfLoggedIn)
    }

    @JvmName("uriToAction") fun android.net.Uri.toAction(): DeeplinkAction = toAction(this)

    fun hasRequiredParams(params: Map<QueryParam, String>): Boolean {
        var found = true
        // Every missing param is logged, not just the first.
        requiredParams.forEach { requiredParam ->
            if (!params.containsKey(requiredParam)) {
                Logger.log("Missing param: ${requiredParam.paramName}")
                found = false
            }
        }
        return found
    }

    fun matchGroup(group: Int, url: String, pattern: String): String? {
        val matcher = Pattern.compile(pattern).matcher(url)
        return if (matcher.matches()) {
            matcher.group(group)
        } else {
            null
        }
    }

    fun String.matchGroup(group: Int, regex: String): String? = matchGroup(group, this, regex)

    @JvmName("uriQueryParams") fun android.net.Uri.getQueryParams(): Map<String, String?> = getQueryParams(this)

    fun getQueryParams(uri: android.net.Uri): Map<String, String?> {
        // Following Android's Uri, each name maps to its first decoded value.
        return uri.queryParameterNames.map { key -> key to uri.getQueryParameter(key) }.toMap()
    }
}
