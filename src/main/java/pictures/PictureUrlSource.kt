package pictures

/** The profile picture's address source, under the name the repository module binds it by. */
typealias PictureUrlSource = profile.ProfilePictureUrlSource
