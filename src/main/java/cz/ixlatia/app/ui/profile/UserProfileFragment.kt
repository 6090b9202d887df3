package cz.ixlatia.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.profile.UserProfileViewModel
import databinding.ScreenUserProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's profile: the header with name, e-mail, phone and picture, and the list of profile rows
 * (personal info, reusable bags, order history, addresses, premium, baby club, settings, help,
 * logout). The rows, the header and the one-off events (country change, forgotten card, links)
 * arrive in the view model's state and are applied by UserProfileStateHandler.
 */
class UserProfileFragment : NavigationFragment() {

    @get:JvmName("profileViewModel")
    val profileViewModel: UserProfileViewModel by viewModel()

    lateinit var binding: ScreenUserProfileBinding

    val adapter = ProfileItemAdapter()

    /** The dialogs and handlers of the profile read the view model through the fragment. */
    fun getProfileViewModel(): UserProfileViewModel = profileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, navController(), null)
        // The enter transition waits until the first rows are in the list.
        postponeEnterTransition()
        binding.userProfileList.adapter = adapter
        binding.userProfileList.setOnScrollChangeListener(PremiumBannerScrollListener(binding.userProfileList, this))
        profileViewModel.state.asLiveData().observe(viewLifecycleOwner, UserProfileStateHandler(this))
    }

    /** A changed country starts the app again from the country choice. */
    fun onChangeCountry() {
        navController().navigate(R.id.toCountrySelect)
    }
}
