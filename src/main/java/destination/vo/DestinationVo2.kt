package destination.vo

/** The destination shown in the time slots' destination popup and the microsite: `DestinationVo`. */
typealias DestinationVo2 = DestinationVo
