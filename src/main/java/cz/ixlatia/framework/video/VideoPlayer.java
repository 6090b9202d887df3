package cz.ixlatia.framework.video;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.ExtractorsProvider;


public final class VideoPlayer {
    public boolean firstPlay;
    public float speed;
    public final ExoPlayer exoPlayer;

    public VideoPlayer(Context context, CachedDataSourceFactory dataSourceFactory) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        androidx.media3.exoplayer.source.DefaultMediaSourceFactory mediaSourceFactory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(dataSourceFactory, new ExtractorsProvider());
        // The builder can be configured only before it builds, so this builder cannot be
        // configured again.
        builder.setMediaSourceFactory(mediaSourceFactory);
        this.exoPlayer = builder.build();
        this.firstPlay = true;
    }

    public final boolean isIdle() {
        ExoPlayer exoPlayer = this.exoPlayer;
        // Idle requires that the first play has ended, that w() is false, and that b() is 0.
        return (this.firstPlay || exoPlayer.w() || exoPlayer.b() != 0) ? false : true;
    }
}
