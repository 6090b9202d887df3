/*
 * Holds the optional minimal order and delivery prices; either may be null.
 */
package cz.ixlatia.domain.model.config

import cz.ixlatia.domain.model.Price

data class MinimalPricesConfig(val order: Price?, val delivery: Price?)
