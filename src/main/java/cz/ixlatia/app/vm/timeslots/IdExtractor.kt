/*
 * Maps a destination to its id, yielding null for a null destination.
 */
package cz.ixlatia.app.vm.timeslots

import destination.vo.DestinationVo

internal object IdExtractor : Function1<DestinationVo?, Long?> {

    override fun invoke(t: DestinationVo?): Long? = t?.destinationId
}
