/*
 * Applies each UserProfileUiState to the profile fragment. The list items go to its adapter, and
 * the user resource fills the header with name, email, phone and a circular photo. Three optional
 * events are then passed to their handlers. A null user, or a null from its get(), leaves the
 * header unchanged.
 */
package cz.ixlatia.app.ui.profile

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import app.glide.CircleTransformation
import uistate.UserProfileUiState

class UserProfileStateHandler(private val fragment: UserProfileFragment) : Function1<UserProfileUiState, Unit> {
    override fun invoke(successState: UserProfileUiState) {
        fragment.adapter.setItems(successState.items)
        // Called on every state, after the adapter has received its items.
        fragment.startPostponedEnterTransition()
        successState.user?.run {
            // A null from get() exits only this run block, so the events below are still handled.
            when(val data = this.get() ?: return@run) {
                is Resource.Success -> {
                    fragment.binding.userProfileData.apply {
                        val user   = data.requireData()
                        (providerProfileName as AppCompatTextView).text = user.name
                        (providerProfileEmail as AppCompatTextView).text = user.email
                        (providerProfilePhone as AppCompatTextView).text = user.phone


                        val url = user.imageUrl
                        // isNullOrBlank sends null, empty and whitespace-only URLs to the else
                        // branch.
                        if (!url.isNullOrBlank()) {
                            with(userProfileImage as AppCompatImageView) {
                                isVisible = true

                                // Placeholder and error use the same drawable, so a failed load
                                // looks the same as a pending one.
                                Glide.with(fragment)
                                    .load(url)
                                    .apply(RequestOptions.bitmapTransform(CircleTransformation()))
                                    .placeholder(R.drawable.img_image_placeholder)
                                    .error(R.drawable.img_image_placeholder)
                                    .into(this)
                            }
                        } else {
                            // The view is hidden, but the placeholder is still loaded so that any
                            // photo shown earlier is replaced.
                            with(userProfileImage as AppCompatImageView) {
                                isVisible = false
                                Glide.with(fragment)
                                    .load(R.drawable.img_image_placeholder)
                                    .apply(RequestOptions.bitmapTransform(CircleTransformation()))
                                    .placeholder(R.drawable.img_image_placeholder)
                                    .error(R.drawable.img_image_placeholder)
                                    .into(this)
                            }
                        }
                    }
                }

                is Resource.Processing -> {
                }

                is Resource.Error -> {
                    // An error only shows a short toast; the header keeps whatever it showed
                    // before.
                    Toast.makeText(fragment.requireContext(), R.string.error_unexpected, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The three events are handled in this order, each only when it is present.
        successState.refreshEvent?.handleIfNotHandled(ProfileRefreshHandler(fragment))
        successState.eventForgetCardResponse?.handleIfNotHandled(ForgetCardToastHandler(fragment))
        successState.url?.handleIfNotHandled(ImageUrlHandler(fragment))
    }
}
