package cz.ixlatia.premium.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.foundation.layout.t1_2
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.landing.BannerVo
import app.landing.BenefitPrimaryVo
import app.landing.BenefitSecondaryVo
import app.landing.ButtonVo
import app.landing.DynamicLandingPageVo
import app.landing.HeaderVo
import app.landing.ProductListVo
import app.landing.TitleSubtitleVo
import app.list.BindingViewHolderFactory
import app.list.ItemIdAdapter
import app.sections.PageSectionType
import app.ui.binding.ItemBenefitSecondaryBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.premium.vm.MembershipViewModel
import itembinding.TitleSubtitleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium landing page, the premium graph's start for non-members: the sections of
 * `premium/landing-page/structure` as rows; the button opens its link as the content's deep links
 * do.
 */
class DynamicLandingFragment : ToolbarNavFragment() {

    private val viewModel: MembershipViewModel by viewModel()
    private val adapter = ItemIdAdapter()

    override fun getLayoutResId() = R.layout.screen_dynamic_landing

    override fun onViewReady() {
        val view = requireView()
        val toolbar = view.requireViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.landing_toolbar_title).replaceBrandNames()
        setupToolbar(toolbar, navController(), null)
        adapter.registerFactories(
            titleFactory<HeaderVo>(PageSectionType.HEADER) { it.title to it.subtitle },
            titleFactory<TitleSubtitleVo>(PageSectionType.TITLE_SUBTITLE) { it.title to it.subtitle },
            titleFactory<BannerVo>(PageSectionType.BANNER) { it.title to it.subtitle },
            titleFactory<BenefitPrimaryVo>(PageSectionType.BENEFIT_PRIMARY) { it.title to it.content },
            BindingViewHolderFactory<ItemBenefitSecondaryBinding, BenefitSecondaryVo>(
                PageSectionType.BENEFIT_SECONDARY, ItemBenefitSecondaryBinding::inflate,
            ) { binding, item, _, _ -> binding.content.text = item.content },
            BindingViewHolderFactory<ViewBinding, ButtonVo>(PageSectionType.BUTTON, { inflater, parent ->
                val button = inflater.inflate(R.layout.list_item_landing_button, parent, false) as MaterialButton
                ViewBinding { button }
            }) { binding, item, _, _ ->
                (binding.root as MaterialButton).apply {
                    text = item.text
                    setOnClickListener { t1_2.m?.onDeeplinkClick(item.deeplink) }
                }
            },
        )
        view.requireViewById<RecyclerView>(R.id.recycler).adapter = adapter
        viewModel.stateFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            // The product carousel has no row here yet: its products are left out.
            adapter.setItems((state as DynamicLandingPageVo).sectionVos.filter { it !is ProductListVo })
        }
    }

    private fun <T : app.list.ListIdentifiable> titleFactory(type: PageSectionType, texts: (T) -> Pair<CharSequence?, CharSequence?>) =
        BindingViewHolderFactory<TitleSubtitleBinding, T>(type, { inflater: LayoutInflater, parent: ViewGroup ->
            val row = inflater.inflate(R.layout.list_item_result_title_subtitle, parent, false) as ConstraintLayout
            TitleSubtitleBinding(row, row.findViewById(R.id.subtitle), row.findViewById(R.id.title))
        }) { binding, item, _, _ ->
            val (title, subtitle) = texts(item)
            binding.title.show(title)
            binding.subtitle.show(subtitle)
        }

    private fun TextView.show(text: CharSequence?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
