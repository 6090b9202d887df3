package profile

// Gives the URL of the signed-in user's profile picture at the given size, or null without one.
interface ProfilePictureUrlSource {
    fun getProfilePictureUrl(width: Int, height: Int): String?
}
