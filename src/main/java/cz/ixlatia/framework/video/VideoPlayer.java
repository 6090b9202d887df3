package cz.ixlatia.framework.video;

import android.content.Context;

import androidx.media3.exoplayer.k0_2;
import androidx.media3.exoplayer.o_2;
import androidx.media3.exoplayer.s_2;

import app.media.ExtractorsProvider;

import util.StateChecks;

public final class VideoPlayer {
    public boolean firstPlay;
    public float speed;
    public final k0_2 exoPlayer;

    public VideoPlayer(Context context, CachedDataSourceFactory dataSourceFactory) {
        s_2 builder = new s_2(context);
        androidx.media3.exoplayer.source.d_2 mediaSourceFactory = new androidx.media3.exoplayer.source.d_2(dataSourceFactory, new ExtractorsProvider());
        // The builder flag t must be clear before each configuration step and is set just before
        // building, so this builder cannot be configured again.
        StateChecks.checkState(!builder.t);
        builder.d = new o_2(mediaSourceFactory);
        StateChecks.checkState(!builder.t);
        builder.t = true;
        this.exoPlayer = new k0_2(builder);
        this.firstPlay = true;
    }

    public final boolean isIdle() {
        k0_2 exoPlayer = this.exoPlayer;
        // Idle requires that the first play has ended, that w() is false, and that b() is 0.
        return (this.firstPlay || exoPlayer.w() || exoPlayer.b() != 0) ? false : true;
    }
}
