/*
 * Enumerates the kinds of price, with UNKNOWN as a catch-all entry.
 */
package cz.ixlatia.domain.model

enum class PriceType { NORMAL, PREMIUM, BABY_CLUB, SALE, LONG_TERM_ACTION, LAST_MINUTE, MULTIPACK, COUPON, RECOMMENDED, BOTTLE, BUNDLE, SAME_DAY_DELIVERY, UNKNOWN }
