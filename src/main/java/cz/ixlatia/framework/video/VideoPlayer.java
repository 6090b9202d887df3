package cz.ixlatia.framework.video;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.extractor.DefaultExtractorsFactory;


public final class VideoPlayer {
    public boolean firstPlay;
    public float savedVolume;
    public final ExoPlayer player;

    public VideoPlayer(Context context, CachedDataSourceFactory dataSourceFactory) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        androidx.media3.exoplayer.source.DefaultMediaSourceFactory mediaSourceFactory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());
        // The builder can be configured only before it builds, so this builder cannot be
        // configured again.
        builder.setMediaSourceFactory(mediaSourceFactory);
        this.player = builder.build();
        this.firstPlay = true;
    }

    public final boolean isIdle() {
        ExoPlayer exoPlayer = this.player;
        // Idle requires that the first play has ended, that nothing plays, and that the position is 0.
        return (this.firstPlay || exoPlayer.isPlaying() || exoPlayer.getCurrentPosition() != 0) ? false : true;
    }
}
