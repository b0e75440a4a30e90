/*
 * Shows subscription providers in a grid whose content follows the status of the provider request.
 * onViewCreated binds the view, sets the toolbar, gives the grid layout manager and the controller
 * the same span count, and then starts observing. Each emitted resource replaces the controller's
 * data with provider items, an error message with a retry, or a loader. The binding exists only
 * between onViewCreated and onDestroyView, and bindings throws outside that window.
 */
package no.mivarex.minbank.features.payments.agreements.subscription

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.AppBarBinding
import app.constants2.IconRes
import no.mivarex.minbank.R
import app.card.epoxy.LoaderGridLayoutModel
import app.card.epoxy.MessageWithIcon
import app.util.ErrorMessages
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.GridDetailsListController
import no.mivarex.minbank.models.dto.SubscriptionProvidersDto
import status.Resource
import strings.StringLookup

class SubscriptionProvidersFragment : SubscriptionProvidersFragmentBase(no.mivarex.minbank.R.layout.fragment_subscription_providers) {

    private val viewModel: SubscriptionProvidersViewModel by viewModels()

    private var binding: AppBarBinding? = null
    private val bindings
        get() = binding!!

    private val gridController: GridDetailsListController = GridDetailsListController()

    /**
     * Reads the default display's metrics through a window manager, fetched by a looked-up service
     * name, and returns the width in pixels.
     */
    private fun getScreenWidthPx(): Int {
        val metrics = DisplayMetrics()
        val wm = requireActivity().getSystemService(StringLookup.a(10031)) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)

        setupToolbar(
            getString(R.string.subscription_providers_title),
            R.drawable.ic_arrow_back_white_24dp
        )

        // The span count is the screen width in pixels, so a 1080 px wide screen gives 1080 spans,
        // and the controller's span lookup decides how many spans each item takes. The count is
        // set on both the layout manager and the controller so that their span arithmetic agrees.
        val spanCount = getScreenWidthPx()
        val layoutManager = GridLayoutManager(this.context, spanCount, GridLayoutManager.VERTICAL, false)
        gridController.setSpanCount(spanCount)

        bindings.recycler.run {
            this.layoutManager = layoutManager
            adapter = gridController.adapter
        }

        layoutManager.spanSizeLookup = gridController.spanSizeLookup

        observeProviders()
    }

    private fun observeProviders() {
        val observer = Observer<Resource<List<SubscriptionProvidersDto>>> { resource ->

            when (resource.status) {
                Status.SUCCESS -> {
                    // A success with null data leaves the grid unchanged.
                    resource.data?.let {
                        gridController.setData(viewModel.buildProviderItems(it))
                    }
                }
                Status.ERROR -> {
                    val message = getString(R.string.couldnt_retrieve_providers) +
                            ErrorMessages.formatErrorFromModel(resource, requireActivity(), true)

                    // The retry calls observeProviders again. That asks the view model for a new
                    // LiveData and so calls the repository again.
                    gridController.setData(
                        listOf(
                            MessageWithIcon(
                                title = null,
                                message = message,
                                iconRes = IconRes.error,
                                buttonText = getString(R.string.screen_error_retry),
                                onClickListener = View.OnClickListener { observeProviders() }
                            )
                        )
                    )
                }
                Status.LOADING -> {
                    val loadingMessage = getString(R.string.loading_providers)
                    gridController.setData(listOf(LoaderGridLayoutModel(loadingMessage)))
                }
                else -> Unit
            }
        }
        viewModel.getProviders().observe(viewLifecycleOwner, observer)
    }
}
