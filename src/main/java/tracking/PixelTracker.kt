package tracking

import cz.ixlatia.domain.repository.TrackingRepository

/**
 * What screens hold to send tracking pixels: each pixel URL the backend hands out is requested
 * through the tracking repository.
 */
class PixelTracker(val tracker: TrackingRepository)
