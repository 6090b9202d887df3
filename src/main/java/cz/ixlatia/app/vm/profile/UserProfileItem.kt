package cz.ixlatia.app.vm.profile

/**
 * The profile rows under the names the list is built with; each is the ProfileListItem row whose
 * id ProfileItemAdapter gives the matching view type (the others row holds settings and log-out,
 * the row with id 13 the upcoming orders above all others, the row with id 5 the feedback last).
 */
object UserProfileItem {
    @JvmField val Header: ProfileListItem = ProfileListItem.ProfileListItem13.INSTANCE
    @JvmField val PersonalInfo: ProfileListItem = ProfileListItem.ProfileListItem4.INSTANCE
    @JvmField val ReusableBags: ProfileListItem = ProfileListItem.ProfileListItem14.INSTANCE
    @JvmField val OrderHistory: ProfileListItem = ProfileListItem.ProfileListItem7.INSTANCE
    @JvmField val Addresses: ProfileListItem = ProfileListItem.ProfileListItem1.INSTANCE
    @JvmField val Premium: ProfileListItem = ProfileListItem.ProfileListItem9.INSTANCE
    @JvmField val BabyClub: ProfileListItem = ProfileListItem.ProfileListItem2.INSTANCE
    @JvmField val Settings: ProfileListItem = ProfileListItem.ProfileListItem8.INSTANCE
    @JvmField val Help: ProfileListItem = ProfileListItem.ProfileListItem6.INSTANCE
    @JvmField val Logout: ProfileListItem = ProfileListItem.ProfileListItem5.INSTANCE
}
