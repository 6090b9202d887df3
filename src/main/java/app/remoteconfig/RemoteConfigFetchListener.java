/*
 * Reacts to the end of the loader's fetch-and-activate task by pushing the loader's config into
 * its updates subject, then logging either every fetched key with its string value or a failure
 * message.
 */
package app.remoteconfig;

import java.util.HashMap;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import logging.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetchListener implements OnCompleteListener {

    public final RemoteConfigLoader loader;

    public RemoteConfigFetchListener(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfigLoader loader = this.loader;
        // Emitted before the success check, so subscribers are notified even when the fetch failed
        // and the config still holds earlier or default values.
        loader.updates.onNext(loader.config);
        if (task.isSuccessful()) {
            Logger.INSTANCE.log("Firebase remote config fetched successfully", new Object[0]);
            // Each entry's value is logged through asString, so non-string values show up in their
            // string form.
            HashMap<String, FirebaseRemoteConfigValue> all = loader.config.getAll();
            for (String key : all.keySet()) {
                FirebaseRemoteConfigValue typedValue = all.get(key);
                Logger.INSTANCE.log("Fetched firebase config: " + key + " -> " + typedValue.asString(), new Object[0]);
            }
        } else {
            Logger.INSTANCE.log("Firebase remote config fetch failed", new Object[0]);
        }
    }
}
