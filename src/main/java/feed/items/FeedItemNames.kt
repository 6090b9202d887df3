package feed.items

// The vouchers' binders name the feed items with a suffix.
typealias Announcement2 = Announcement
typealias Image2 = Image
typealias Benefit2 = Benefit
