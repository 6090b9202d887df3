/*
 * Koin module extension registering VideoPlayer as a factory, so each injection builds a new
 * player.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.video.VideoPlayer
import org.koin.core.module.Module

internal val videoModule = fun Module.() {
    factory { VideoPlayer(get(), get()) }
}
