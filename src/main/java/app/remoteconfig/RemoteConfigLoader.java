/*
 * Sets up remote config under the "firebase" namespace: the constructor starts a fetch that
 * activates new values on success and reports completion to a listener, which publishes the config
 * through the updates subject. It also reads key/value defaults from an XML resource and writes
 * them to the config's defaults cache. Subscribers of updates and ConfigKeyPredicate both read the
 * same config field.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.sezamo.app.R;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.firebase.FirebaseApp;

import com.google.firebase.concurrent.FirebaseExecutors;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.tasks.Tasks;


public final class RemoteConfigLoader {

    /**
     * BehaviorSubject replays the latest config to new subscribers; it stays empty until the fetch
     * listener first emits.
     */
    public final io.reactivex.subjects.BehaviorSubject<FirebaseRemoteConfig> updates = io.reactivex.subjects.BehaviorSubject.create();
    public final FirebaseRemoteConfig config;

    public RemoteConfigLoader() {
        // The listener is built before config is assigned, but it only reads loader.config when
        // the fetch completes, after the assignment below.
        RemoteConfigFetchListener listener = new RemoteConfigFetchListener(this);
        FirebaseRemoteConfig config = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        this.config = config;
        // Activation runs only after a successful fetch, and the chain then returns the original
        // fetch task, so the listener sees the fetch's outcome, not activation's.
        config.fetch()
                .continueWithTask(task -> task.isSuccessful()
                        ? config.activate().continueWithTask(activated -> task)
                        : task)
                .addOnCompleteListener(listener);
        // Collects the XML defaults as strings; it stays empty if the resources are missing or
        // parsing fails at the start.
        final Map<String, String> defaults = new HashMap<>();
        Context context = config.context;
        try {
            Resources resources = context.getResources();
            // Without resources nothing is parsed, but the empty defaults map is still written to
            // the cache below.
            if (resources == null) {
                Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xmlParser = resources.getXml(R.xml.remote_config_defaults);
                try {
                // tagName is the currently open tag, while key and value hold the text of the
                // entry being read, reset after each entry.
                String tagName = null;
                String key = null;
                String value = null;
                // Event types: 1 end of document, 2 start tag, 3 end tag, 4 text.
                for (int xmlEventType = xmlParser.getEventType();
                     xmlEventType != 1;
                     xmlEventType = xmlParser.next()) {
                    if (xmlEventType == 2) {
                        tagName = xmlParser.getName();
                    } else if (xmlEventType == 3) {
                        // Each closing entry tag stores the pair if both parts were seen,
                        // otherwise it warns; a repeated key overwrites the earlier value in the
                        // map.
                        if (xmlParser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag so that text following a closing key or value
                        // tag is not mistaken for its content.
                        tagName = null;
                    } else if (xmlEventType == 4
                            && tagName != null) {
                        // Text inside any tag other than key or value only logs a warning and is
                        // dropped.
                        switch (tagName) {
                            case "key":
                                key = xmlParser.getText();
                                break;
                            case "value":
                                value = xmlParser.getText();
                                break;
                            default:
                                Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                } finally {
                    // Closing in finally releases the parser even when the parse throws.
                    xmlParser.close();
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            // Entries parsed before the error stay in the map and are still written as defaults.
            Log.e("FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.", ex);
        }

        ConfigContainer container;
        try {
            Date fetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
            new JSONObject();
            fetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // Defaults become the container's config JSON, with the default fetch time and empty
            // arrays and objects for the other parts.
            JSONObject defaultsJson = new JSONObject(defaults);
            container = new ConfigContainer(defaultsJson, fetchTime, emptyArray, emptyObject);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            // If the JSON cannot be built, the constructor ends here and no defaults are written;
            // the fetch started above still runs.
            return;
        }
        // The write to the defaults cache is asynchronous, and the constructor returns without
        // waiting for it.
        config.defaultsCache.put(container).onSuccessTask(FirebaseExecutors.directExecutor(), unused -> Tasks.forResult(null));
    }
}
