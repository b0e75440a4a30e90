/*
 * Shows the customer's profile as an Epoxy list driven by ProfileDetailViewModel. onViewCreated
 * binds the layout, attaches the injected controller to the recycler view, registers a
 * fragment-result listener, and starts observing profile data and one-off events. Profile states
 * become an error card with retry, a placeholder, or items built by the view model. Events either
 * fetch an SSO URL and open it in a custom tab, flagging the matching item as loading meanwhile,
 * or navigate to the primary-account screen. binding must be assigned before the observers start,
 * because their callbacks touch the refresh layout.
 */
package no.mivarex.minbank.features.profile.profiledetails

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PlaceholderModel
import app.constants2.AttributeIdsF
import app.constants2.IconRes
import no.mivarex.minbank.R
import app.flow.screens.LayoutIds
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.core.epoxy.controller.ProfileListController
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.profile.profiledetails.ProfileDetailViewModel.CustomerDataItemType.PRIMARY_ACCOUNT
import no.mivarex.minbank.features.profile.profiledetails.ProfileDetailViewModel.CustomerDetailItemData
import no.mivarex.minbank.features.profile.profiledetails.ProfileDetailViewModel.ProfileDetailEvent
import no.mivarex.minbank.features.profile.profiledetails.ProfileDetailViewModel.ProfileDetails
import no.mivarex.minbank.features.profile.profiledetails.ProfileDetailViewModel.SsoLinkType
import no.mivarex.minbank.util.popup.SnackBarData
import status.RequestState
import kotlinx.coroutines.launch
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import ui.binding.CoordinatorAppBarInflatingBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import strings.StringLookup

class ProfileDetailFragment : ProfileDetailsBase(LayoutIds.fragmentProfileDetail) {

    /**
     * Scoped to this fragment, so the profile state survives view recreation but not the fragment
     * itself.
     */
    private val viewModel: ProfileDetailViewModel by viewModels()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorAppBarInflatingBinding

    @Inject
    lateinit var controller: ProfileListController

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    private fun handleEvent(event: ProfileDetailEvent) {
        // Only PRIMARY_ACCOUNT update clicks do anything. The view model's isPrimaryAccountLinked
        // flag becomes the forceUpdateUi navigation argument.
        when (event) {
            is ProfileDetailEvent.OpenSsoLinkEvent -> handleSsoLink(event.url, event.type)
            is ProfileDetailEvent.OnDataUpdateClick -> when (event.dataItemType) {
                PRIMARY_ACCOUNT -> navigateToPrimaryAccount(viewModel.isPrimaryAccountLinked)
                else -> Unit
            }
        }
    }

    private fun registerResultListener() {
        // Bound to viewLifecycleOwner, so the listener is dropped once the view is destroyed and
        // re-registered on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            StringLookup.a(14789),
            viewLifecycleOwner,
        ) { key, bundle ->
            when (key) {
                "primary_account_result_listener_request_key" -> {
                    // getBoolean yields false when the key is missing from the result bundle.
                    val forceUpdateUi = bundle.getBoolean("primary_account_force_update_ui")
                    viewModel.loadProfile(forceUpdateUi)
                }
            }
        }
    }

    private fun observeProfileData() {
        viewModel.profileData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // The whole list is replaced by a single error card. Its button forces a reload,
                // and any running pull-to-refresh spinner is stopped.
                Status.ERROR -> {
                    controller.setData(
                        listOf(
                            MessageWithIcon(
                                title = getString(R.string.nav_extras_account_prifile_error_loading_title),
                                message = getString(R.string.nav_extras_account_prifile_error_loading_description),
                                iconRes = IconRes.errorIcon,
                                buttonText = getString(R.string.try_again),
                                onClickListener = View.OnClickListener {
                                    viewModel.loadProfile(true)
                                },
                            ),
                        ),
                    )
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.isRefreshing = false
                    }
                }

                // Replaces the current content with one placeholder model until a result arrives.
                Status.LOADING -> controller.setData(listOf(PlaceholderModel()))
                Status.SUCCESS -> {
                    // A SUCCESS result whose data is null is ignored, so the list and spinner stay
                    // as they were.
                    result.data?.also {
                        binding.refreshLayout.isRefreshing = false
                        renderProfile(it)
                    }
                }

                else -> Unit
            }
        }
    }

    private fun observeEvents() {
        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed.
        // Events arriving with no view present are not handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                handleEvent(event)
            }
        }
    }

    private fun navigateToPrimaryAccount(forceUpdateUi: Boolean) {
        val action = MinbankNavDirections.actionToPrimaryAccount(forceUpdateUi)
        NavigationHelper.findController(this).navigate(action)
    }

    private fun handleSsoLink(url: String, type: SsoLinkType) {
        // Each call observes a fresh LiveData from fetchSsoLinkUrl. Every state change updates the
        // loading flag of the item for this link type and then re-renders, so the item's spinner
        // appears and clears.
        viewModel.fetchSsoLinkUrl(url).observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestState.Loading -> {
                    viewModel.setSsoLoadingState(type, LoadingState.LOADING)
                }

                is RequestState.Success -> {
                    viewModel.setSsoLoadingState(type, LoadingState.IDLE)

                    // The URL is the second element of the pair carried by the success value.
                    val ssoUrl = result.value?.second
                    customTabActivityHelper.launchCustomTab(Uri.parse(ssoUrl))
                }

                is RequestState.Failure -> {
                    viewModel.setSsoLoadingState(type, LoadingState.IDLE)
                    PopUpPresenter.showInFragment(
                        this,
                        SnackBarData(
                            message = getString(R.string.try_again_later),
                        ),
                        DialogConfig(),
                    )
                }

                else -> {
                    // Any other request state also clears the item's loading flag.
                    viewModel.setSsoLoadingState(type, LoadingState.IDLE)
                }
            }

            // We are getting latest control models from the viewModel and updating the UI.
            renderProfile(viewModel.profileData.value?.data)
        }
    }

    /**
     * Does nothing for null data. Otherwise the controller receives items built from the customer
     * DTO and the seasonal theme.
     */
    private fun renderProfile(profileData: ProfileDetails?) {
        profileData?.also {
            controller.setData(viewModel.buildItems(CustomerDetailItemData(it.customerDetailsDto, it.seasonalThemePreference.seasonalTheme)) as List<CarouselDefaults>)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.clearFragmentResult("primary_account_result_listener_request_key")
        parentFragmentManager.clearFragmentResultListener("primary_account_force_update_ui")
    }

    /**
     * The order matters: binding and controller are set up before the observers start, so early
     * LiveData emissions can render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(getString(R.string.profile_deail_title), AttributeIdsF.profileToolbar)
        binding = CoordinatorAppBarInflatingBinding.bind(view)
        binding.recyclerView.setController(controller)

        registerResultListener()

        observeProfileData()
        observeEvents()

        binding.refreshLayout.setOnRefreshListener {
            // During a swipe isRefreshing is already true, so pull-to-refresh always requests a
            // forced reload.
            viewModel.loadProfile(binding.refreshLayout.isRefreshing)
        }
    }
}
