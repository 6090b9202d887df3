package cz.ixlatia.app.vm.timeslots

import destination.vo.DestinationVo2

internal object IdExtractor : Function1<DestinationVo2?, Long?> {

    /**
     * A null destination maps to a null id instead of throwing.
     */
    override fun invoke(t: DestinationVo2?): Long? = t?.destinationId
}
