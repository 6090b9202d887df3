/*
 * Circular profile icon that shows either a Glide-loaded avatar image or the user's name initials
 * on a grey circle, never both. The constructor reads the avatar size attribute and binds the two
 * child views, throwing if either is absent from the inflated layout. setData chooses between the
 * avatar URL, the initials and the placeholder, and the chosen branch makes its view visible and
 * hides the other.
 */
package cz.ixlatia.ds.components.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.sezamo.app.R
import app.ui.binding3.ProfileIconBinding
import drawable.CircleBackgroundDrawable
import java.util.Locale

class UserProfileIcon(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

	private val binding: ProfileIconBinding

	val avatarSize: Int?

	init {
		context.theme.obtainStyledAttributes(attrs, R.styleable.profile, 0, 0)
			.run {
				// Index 0 of the profile styleable, in pixels; it defaults to 0 when unset, so
				// avatarSize is never null here.
				avatarSize = getDimensionPixelSize(0, 0)

				recycle()
			}

		val root = inflate(context, R.layout.widget_profile_icon, this)
		val avatar = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.avatar)
		val userNameInitials = avatar?.let {
			ViewBindings.findChildViewById<TextView>(root, R.id.user_name_initials)
		}
		// The initials view is looked up only when the avatar exists, so missingId names the
		// avatar when both are missing.
		if (avatar == null || userNameInitials == null) {
			val missingId = if (avatar == null) R.id.avatar else R.id.user_name_initials
			throw NullPointerException(
				"Missing required view with ID: " + root.resources.getResourceName(missingId))
		}
		binding = ProfileIconBinding(root, avatar, userNameInitials)
	}

	private fun setNameInitials(nameInitials: String) {
		binding.avatar.visibility = View.GONE
		binding.userNameInitials.visibility = View.VISIBLE

		binding.userNameInitials.text = nameInitials
		binding.userNameInitials.background = CircleBackgroundDrawable(
			ContextCompat.getColor(context, R.color.ds_grey_20))

		// Two-letter initials get padding of avatarSize / 1.5, e.g. 30 px for a size of 45; a
		// single letter gets the full avatarSize on every side.
		if (nameInitials.length > 1) {
			binding.userNameInitials
				.setPadding((avatarSize!! / 1.5).toInt(),
							(avatarSize!! / 1.5).toInt(),
							(avatarSize!! / 1.5).toInt(),
							(avatarSize!! / 1.5).toInt())
		}
		else {
			binding.userNameInitials
				.setPadding(avatarSize!!, avatarSize!!, avatarSize!!, avatarSize!!)
		}
	}

	/**
	 * avatarPlaceHolder is used both while loading and on error, so a failed or empty URL leaves
	 * the placeholder showing.
	 */
	fun loadAvatar(avatarPlaceHolder: Int, url: String?) {
		binding.avatar.visibility = View.VISIBLE
		binding.userNameInitials.visibility = View.GONE

		Glide.with(context)
			.load(url)
			.circleCrop()
			.placeholder(avatarPlaceHolder)
			.error(avatarPlaceHolder)
			.into(binding.avatar)
	}

	fun setData(profileInfo: WidgetProfileInfo) {
		profileInfo.apply {
			// Blank names count as absent, so nameInitials becomes empty.
			val nullifiedName = if (name.isNullOrBlank()) null else name

			// Splits the trimmed name on single spaces and takes the first letters of the first
			// and last words, e.g. "ab cd ef" gives "AE" and "ab" gives "A"; split always returns
			// at least one element, so the 0 branch is not reached.
			val nameInitials =
				nullifiedName?.trim()?.split(" ")?.run {
					when (size) {
						0 -> ""
						1 -> first().first().toString()
						else -> "" + first().first() + last().first()
					}.uppercase(Locale.ROOT)
				} ?: ""

			// A non-empty avatarUrl takes precedence over initials; with neither, loadAvatar gets
			// an empty URL and the placeholder is shown.
			when {
				!avatarUrl.isNullOrEmpty() ->
					loadAvatar(avatarPlaceHolder, avatarUrl)

				nameInitials.isNotBlank() ->
					setNameInitials(nameInitials)

				else ->
					loadAvatar(avatarPlaceHolder, "")
			}
		}

	}

	/**
	 * If property [avatarUrl] is not null or empty, then [name] will not be displayed.
	 */
	data class WidgetProfileInfo(
		val name: String? = null,
		val avatarUrl: String? = null,
		@DrawableRes val avatarPlaceHolder: Int = R.drawable.ic_user_avatar,
	)
}
