/*
 * Shows a static terms page by handing a fixed list of headers, texts, spacers and a link item to
 * a details list controller. The binding is created in onViewCreated from the given view and
 * cleared in onDestroyView. The list is built again each time the view is created.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.flow.screens.LayoutIds
import javax.inject.Inject
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import app.items.SectionHeader
import ui.binding.AppBarBinding
import app.constants.IntConstants
import app.constants2.AttributeIds
import app.constants2.DimenIds
import resources.Strings
import app.card.epoxy.Description
import app.card.epoxy.Spacer
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithLinkModel
import strings.StringLookup

class EInvoiceTermsFragment :
    EInvoiceTermsFragmentBase(LayoutIds.v0) {

    @Inject
    lateinit var detailsListController: DetailsListController

    private var binding: AppBarBinding? = null
    /**
     * Throws if read while binding is null, meaning before onViewCreated binds it or after
     * onDestroyView.
     */
    private val b get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is made here rather than in onCreateView, so b is valid only from this point
        // on.
        binding = AppBarBinding.bind(view)

        b.recycler.adapter = detailsListController.adapter

        setupToolbar(getString(Strings.M4), AttributeIds.j)

        // The items are set after the adapter is attached and the toolbar is set up.
        buildItems()
    }

    private fun buildItems() {
        // The list order is the display order: five header/text pairs, two spacers, a link item
        // and a closing description. The link item uses the same string for text and footerText.
        // Its click starts an activity with an Intent whose URI is parsed from a string resource.
        detailsListController.setData(
            listOf(
                SectionHeader(getString(Strings.Go)),
                TextModel(getString(Strings.Fo)),
                SectionHeader(getString(Strings.Po)),
                TextModel(getString(Strings.Oo)),
                SectionHeader(getString(Strings.Jo)),
                TextModel(getString(Strings.Io)),
                SectionHeader(getString(Strings.Lo)),
                TextModel(getString(Strings.Ko)),
                SectionHeader(getString(Strings.No)),
                TextModel(getString(Strings.Mo)),
                Spacer(),
                Spacer(DimenIds.i, IntConstants.a),
                TextWithLinkModel(
                    null,
                    text = getString(Strings.Ot),
                    footerText = getString(Strings.Ot),
                    onClickListener = {
                        startActivity(
                            Intent(
                                StringLookup.a(2018),
                                Uri.parse(getString(Strings.ku))
                            )
                        )
                    }
                ),
                Description(getString(Strings.Ho))
            )
        )
    }
}
