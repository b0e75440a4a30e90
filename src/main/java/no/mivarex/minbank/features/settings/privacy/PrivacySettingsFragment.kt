/*
 * Renders the privacy settings list that PrivacySettingsViewModel builds, shows it through
 * DetailsListController, and handles the SettingsAction values that the list's cells send back
 * through the callback from createListener. Each action becomes a list rebuild, a browser intent,
 * in-app navigation or a custom tab. The custom tab launcher is bound only between onStart and
 * onStop.
 */
package no.mivarex.minbank.features.settings.privacy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.navigation.Navigation
import app.text.IdentityStringMapper
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import navigation2.NavigationOptions
import navigation2.Navigator
import no.mivarex.minbank.common.util.LocaleHelper.INSTANCE as LocaleHelper
import no.mivarex.minbank.common.util.TelUriBuilder
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.features.settings.SettingsAction
import no.mivarex.navigationutil.TransitionAnimation
import pdf.viewer.PdfViewerArgs
import ui.binding.AppBarBinding

public class PrivacySettingsFragment : PrivacySettingsFragmentBase(LayoutIds.privacySettingsLayout) {

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var navigator: Navigator

    private var binding: AppBarBinding? = null

    private val viewModel: PrivacySettingsViewModel by viewModels()

    /**
     * Returns a new lambda on each call; the view model passes it to every cell it builds.
     */
    private fun createListener(): (SettingsAction) -> Unit {
        return { action ->
            when (action) {
                is SettingsAction.MarketingConsentAction -> {
                    // The analytics switch saves its preference before sending this action, so the
                    // rebuilt list reads the new switch state.
                    detailsListController.setData(viewModel.getItems(createListener()))
                }
                is SettingsAction.EmailConsentAction -> {
                    // Sent by the customer insight switch; the list is not rebuilt for it.
                    Unit
                }
                is SettingsAction.HelpAction -> {
                    val helpUri = Uri.parse(getString(SlotConstants.privacyPolicyUrl))
                    startActivity(Intent(Intent.ACTION_VIEW, helpUri))
                }
                is SettingsAction.ResetDeveloperAction -> {
                    // Sent only by the consent dashboard button, which exists only while its
                    // feature flag is on.
                    navigator.navigate(
                        Navigation.FragmentNavigation(
                            IdentityStringMapper(),
                            null
                        ),
                        NavigationOptions(transitionAnimation = TransitionAnimation.SLIDE)
                    )
                }
                is SettingsAction.OpenLinksAction -> {
                    // The view model passes the English URL first and the Norwegian URL second; a
                    // Norwegian context picks noUri.
                    val uri = when{
                        LocaleHelper.isNorwegianContext(requireContext()) -> action.noUri
                        else -> action.primaryUri
                    }

                    // PDF links open in the in-app viewer, titled with the terms string; other
                    // links open in a custom tab.
                    val uriType = TelUriBuilder().isPdfUri(uri)
                    when{
                        uriType -> {
                            val args = PdfViewerArgs(
                                uri.toString(),
                                getString(SlotConstants.termsAndConditionsTitle),
                                false,
                                null,
                                null
                            )
                            navigator.navigate(
                                Navigation.FragmentNavigation(args, null)
                            )
                        }
                        else -> customTabActivityHelper.launchCustomTab(uri)
                    }

                    Unit
                }
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind in onStop.
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)

        setupToolbar(getString(SlotConstants.privacySettingsTitle), AttributeIdsF.toolbarColor)

        // The adapter is attached before the first setData; binding was set just above, so the
        // assertion holds.
        binding!!.recycler.adapter = detailsListController.getAdapter()
        detailsListController.setData(viewModel.getItems(createListener()))
    }
}
