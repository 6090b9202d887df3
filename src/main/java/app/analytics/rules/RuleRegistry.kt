/*
 * Keeps restrictive-data rules per event name and answers which rule type applies to an event
 * parameter. loadRules parses the restrictive data setting from the app settings fetched for the
 * SDK application id, and fills the shared rules list and processEventNames set.
 * getMatchedRuleType reads a copy of rules, so it returns null until a load has added rules. Both
 * methods return at once while CrashGuard reports this object as crashing.
 */
package app.analytics.rules

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import crashguard.CrashGuard
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RuleRegistry {
    @JvmField
    val TAG: String? = RuleRegistry::class.java.canonicalName
    @JvmField
    val rules = ArrayList<Rule?>()
    @JvmField
    var restrictiveEnabled = false
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String?>()

    /**
     * loadRules builds each Rule with an empty map and then swaps in the converted
     * restrictive_param object.
     */
    class Rule(@JvmField val eventName: String, params: HashMap<String, String>) {
        @JvmField
        var params: Map<String, String>

        init {
            this.params = params
        }
    }


    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        try {
            try {
                // The loop runs over a copy, so loadRules clearing or refilling rules doesn't
                // change it mid-loop. The first rule with a matching eventName and key wins. For
                // example, a purchase rule with {email: R} gives R for (purchase, email), while
                // (purchase, phone) moves on to later rules.
                for (rule in ArrayList<Rule?>(rules)) {
                    if (rule == null || eventName != rule.eventName) {
                        continue
                    }
                    for (key in rule.params.keys) {
                        if (paramName == key) {
                            return rule.params.get(key)
                        }
                    }
                }
            } catch (e: Exception) {
                android.util.Log.w(TAG, "getMatchedRuleType failed", e)
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            return null
        }
    }

    fun loadRules() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            val appId: String = FacebookSdk.getApplicationId()
            val settings = FetchedAppSettingsManager.queryAppSettings(appId, false)
            if (settings == null) {
                return
            }
            val raw = settings.restrictiveDataSetting
            if (raw == null || raw.length == 0) {
                return
            }
            // Parsing happens before the clears, so malformed JSON, missing settings or an empty
            // string all leave the previous rules in place.
            val rulesJSON = JSONObject(raw)
            rules.clear()
            processEventNames.clear()
            val keys = rulesJSON.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val ruleJSON = rulesJSON.getJSONObject(key)
                if (ruleJSON != null) {
                    val paramsJSON = ruleJSON.optJSONObject("restrictive_param")
                    val rule = Rule(key, HashMap<String, String>())
                    // An event without a restrictive_param object adds no rule, but it still
                    // enters processEventNames if it has the process_event_name key, whatever that
                    // key's value.
                    if (paramsJSON != null) {
                        rule.params = Utility.convertJSONObjectToStringMap(paramsJSON)
                        rules.add(rule)
                    }
                    if (ruleJSON.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }
}
