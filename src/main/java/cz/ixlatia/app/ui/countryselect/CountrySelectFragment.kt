/*
 * Screen where the user picks a country and a language before continuing. The country button opens
 * CountrySelectBottomSheet, and the pick comes back through the activity-scoped countriesSubject,
 * which is turned into LiveData. Each new value enables the continue button and shows the emoticon
 * and name on the country button. The language row shows a flag and name for the locale resolved
 * when the fragment is created, and it opens LanguageSelectorBottomSheetDialog. The continue
 * button gets a CartClickListener only once the app state reports it is not loading.
 */
package cz.ixlatia.app.ui.countryselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.countries.CountryVo
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.cart.adapter.CartClickListener
import cz.ixlatia.app.ui.language.LanguageSelectorBottomSheetDialog
import cz.ixlatia.app.vm.IxlatiaViewModel
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import cz.ixlatia.common.configproviders.LocaleProvider
import databinding.CountrySelectBinding
import extensions.observe
import app.ui.binding4.LanguageItemBinding
import com.sezamo.app.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.LocaleIconResolver
import java.util.Locale

class CountrySelectFragment :
    NavigationFragment() {
    private var _binding: CountrySelectBinding? = null
    private val binding get() = _binding!!
    private val viewModel: IxlatiaViewModel by activityViewModel()
    val countryViewModel: CountrySelectViewModel by activityViewModel()
    /**
     * Resolved once, when the fragment is constructed; the language row below shows this value for
     * the fragment's whole life.
     */
    private val locale: Locale = LocaleProvider.resolveDefault()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.screen_country_select, container, false)
        // id follows each lookup in turn so the exception names the first missing view;
        // background, company_logo, subTitle and title are only checked for presence and are not
        // kept in the binding.
        var id = R.id.background
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.background) != null) {
            id = R.id.company_logo
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.company_logo) != null) {
                id = R.id.continueButton
                val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.continueButton)
                if (continueButton != null) {
                    id = R.id.countrySelectButton
                    val countrySelectButton =
                        ViewBindings.findChildViewById<MaterialButton>(view, R.id.countrySelectButton)
                    if (countrySelectButton != null) {
                        id = R.id.includeLanguageSelector
                        val languageSelectorView =
                            ViewBindings.findChildViewById<View>(view, R.id.includeLanguageSelector)
                        if (languageSelectorView != null) {
                            val languageSelector = LanguageItemBinding.bind(languageSelectorView)
                            id = R.id.subTitle
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.subTitle) != null) {
                                id = R.id.title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                    val root = view as ConstraintLayout
                                    _binding = CountrySelectBinding(root, continueButton, countrySelectButton, languageSelector)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to views that no longer exist; binding must not be read between
        // onDestroyView and the next onCreateView, or the non-null getter throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LATEST keeps only the newest selection if the observer lags, and distinctUntilChanged
        // stops a repeat pick of an equal country from re-running the update below.
        val selectedCountry = countryViewModel.countriesSubject.toFlowable(BackpressureStrategy.LATEST)
        val selectedCountryData: LiveData<CountryVo> = cz.ixlatia.common.fromPublisher(selectedCountry.distinctUntilChanged())
        selectedCountryData.observe(viewLifecycleOwner) {
            // This is the only place in this screen that enables continue, so it needs a country
            // to have arrived first.
            binding.continueButton.isEnabled = true
            // The &nbsp entities render as non-breaking spaces, giving a fixed gap between
            // emoticon and name.
            binding.countrySelectButton.text = HtmlCompat.fromHtml(
                "${it.emoticon} &nbsp&nbsp ${it.name}",
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            )
        }

        binding.countrySelectButton.setOnClickListener {
            // A new sheet is made on each tap and hosted by childFragmentManager, tying it to this
            // fragment.
            CountrySelectBottomSheet().show(childFragmentManager, null)
        }

        binding.languageSelector.root.setOnClickListener {
            LanguageSelectorBottomSheetDialog().show(childFragmentManager, LanguageSelectorBottomSheetDialog.TAG)
        }

        val lang = locale.language
        val country = locale.country

        // The language is looked up from both the language code and the country code of the
        // resolved locale.
        val language = LocaleIconResolver.languageOf(lang, country)

        (binding.languageSelector.languageFlag as AppCompatImageView).setImageResource(language.getFlagResId())
        (binding.languageSelector.languageName as TextView).setText(language.getNameResId())

        // Every non-loading state replaces the listener with one built from that state, so a tap
        // uses the latest such state; while loading, any earlier listener stays in place.
        observe(viewModel.appState) { appState ->
            if (!appState.isLoading) {
                binding.continueButton.setOnClickListener(
                    CartClickListener(
                        3,
                        this,
                        appState
                    )
                )
            }
        }

    }
}
