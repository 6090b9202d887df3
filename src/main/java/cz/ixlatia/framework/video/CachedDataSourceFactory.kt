/*
 * Builds media3 data sources that read video from a disk cache in the app cache directory and fall
 * back to an upstream source, writing fetched bytes into that cache. One SimpleCache is opened per
 * factory instance and shared by every data source this factory creates.
 */
package cz.ixlatia.framework.video

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * An `androidx.media3.datasource.DataSource.Factory` for creating cached data sources for video.
 *
 * @param context Any context.
 */
class CachedDataSourceFactory(
    private val context: Context
) : DataSource.Factory {

    /**
     * Built on the first createDataSource call; DefaultDataSource wraps an HTTP factory with a
     * fixed user agent so network URIs go over HTTP.
     */
    private val lazyUpstreamFactory by lazy {
        DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory().apply {
                setUserAgent("rhl")
            }
        )
    }

    /**
     * NoOpCacheEvictor never removes entries, so the video_cache directory only grows.
     */
    private val cache = SimpleCache(
        File(context.cacheDir, "video_cache"),
        NoOpCacheEvictor(),
        StandaloneDatabaseProvider(context)
    )

    /**
     * These are not handed out; every data source this factory creates gets its own sink and file reader.
     */
    private val cacheSink = CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
            private val fileDataSource = FileDataSource()

    override fun createDataSource(): DataSource {
        // Each data source gets a new sink over the shared cache; flags 0 and a null listener keep
        // default cache behaviour with no event callbacks.
        val cacheSink = CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
        return CacheDataSource(cache, lazyUpstreamFactory.createDataSource()
                , FileDataSource(), cacheSink, 0, null)
    }
}
