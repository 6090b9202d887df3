/*
 * Reports whether the internet is reachable, as a stream of booleans that follows network changes.
 * Each network connectivity change from the platform is mapped to a probe result. A connected
 * network triggers an HTTP reachability check against a fixed host. Any other state yields false
 * without a probe. The probe settings are built once per call to isAvailable, so every subscriber
 * to one returned stream shares them.
 */
package cz.ixlatia.framework.sources;

import android.content.Context;

import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.rx2.Preconditions;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.DefaultErrorHandler;
import cz.ixlatia.domain.source.InternetConnectionSource;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class InternetConnectionProbe implements InternetConnectionSource {
    /**
     * Needed to register for connectivity changes; it is checked for null only when isAvailable is
     * called, not in the constructor.
     */
    public final Context context;

    public InternetConnectionProbe(Context context) {
        this.context = context;
    }

    @Override
    public Flowable<Boolean> isAvailable() {
        // The settings are rebuilt on each isAvailable call; they hold the probe host, a timeout
        // in milliseconds and the handler for probe errors.
        InternetObservingSettings.Builder config = InternetObservingSettings.builder();
        config.host("https://www.google.com");
        config.timeout(5000);
        config.errorHandler(new DefaultErrorHandler());
        InternetObservingSettings settings = config.build();
        Context context = this.context;
        // Fails at once with a "context == null" message, before any stream is built, if the probe
        // was constructed without a context.
        Preconditions.checkNotNull(context, "context == null");

        // After an error, the chain is re-subscribed up to five times before the error reaches the
        // caller.
        // Only a connected network is probed; any other state emits FALSE at once.
        return ReactiveNetwork.observeNetworkConnectivity(context)
                .flatMap(connectivity -> connectivity.state() == NetworkInfo.State.CONNECTED
                        ? ReactiveNetwork.checkInternetConnectivity(settings).toObservable().delay(200L, TimeUnit.MILLISECONDS)
                        : Observable.just(Boolean.FALSE))
                .toFlowable(BackpressureStrategy.LATEST)
                .retry(5);
    }
}
