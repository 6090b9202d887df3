package app.homepage

/** The teaser header's holder under the name the microsite click listener gives it. */
typealias TeaserViewHolder = TeaserHeaderViewHolder
