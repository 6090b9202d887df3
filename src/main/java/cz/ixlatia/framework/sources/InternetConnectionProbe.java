package cz.ixlatia.framework.sources;

import android.content.Context;

import checks.Preconditions;
import connectivity.InternetCheckSettings;
import cz.ixlatia.domain.source.InternetConnectionSource;
import network.NetworkObserver;
import io.reactivex.Flowable;
import app.util.AppUtils;

/**
 * Reports whether the internet is reachable. It re-probes through the configured settings each
 * time the network observer emits.
 */
public final class InternetConnectionProbe implements InternetConnectionSource {
    public final Context context;

    public InternetConnectionProbe(Context context) {
        this.context = context;
    }

    @Override
    public Flowable<Boolean> isAvailable() {
        InternetCheckSettings.Builder config = new InternetCheckSettings.Builder();
        config.host = "https://www.google.com";
        config.timeout = 5000;
        config.handler = new AppUtils();
        InternetCheckSettings settings = new InternetCheckSettings(config);
        NetworkObserver observer = new NetworkObserver();
        Context context = this.context;
        // Fails fast with a clear message if no context was supplied, before the observer is
        // subscribed.
        Preconditions.checkNotNull(context, "context == null");

        // After an error, the chain is re-subscribed up to five times before the error reaches the
        // caller.
        return observer.observe(context)
                .flatMap(new androidx.media3.exoplayer.x_2(settings, 1))
                .retry(5);
    }
}
