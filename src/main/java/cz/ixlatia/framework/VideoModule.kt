/*
 * Registers video playback: a new VideoPlayer per lookup from two resolved dependencies, and one
 * shared CachedDataSourceFactory.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.video.CachedDataSourceFactory
import cz.ixlatia.framework.video.VideoPlayer
import org.koin.dsl.module

val VideoModule = module {
    factory {
        VideoPlayer(get(), get())
    }
    single<CachedDataSourceFactory> {
        CachedDataSourceFactory(context = get())
    }
}
