package cz.ixlatia.domain.model.tracking

/**
 * An event the tracking logger sends: monetization events and checkout events.
 */
interface EventDataBase
