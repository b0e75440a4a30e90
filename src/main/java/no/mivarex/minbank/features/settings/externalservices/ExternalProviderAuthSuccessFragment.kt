/*
 * Finishes an external provider's authorization after its redirect back into the app. It reads the
 * code and provider id from the navigation URI, sends them through the view model, and then
 * reloads the provider list to set a title for the newly connected provider. The screen switches
 * between three regions: the top layout for success, the shimmer while loading, and the bottom
 * layout with a caption on failure. The binding exists only from onViewCreated to onDestroyView,
 * and every observer is tied to the view lifecycle owner.
 */
package no.mivarex.minbank.features.settings.externalservices

import androidx.navigation.fragment.findNavController
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.args.UriArgs
import app.constants2.AttributeIdsF
import app.constants2.StringIds
import app.flow.screens.LayoutIds
import dagger.hilt.android.AndroidEntryPoint
import log.Logger
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import ui.binding.ShimmerScrollBinding
import view.styles.ViewStyles

@AndroidEntryPoint
class ExternalProviderAuthSuccessFragment :
    HiltExternalProviderAuthSuccessFragment(LayoutIds.externalProviderAuthSuccess) {

    private var _binding: ShimmerScrollBinding? = null

    /**
     * Non-null accessor; it throws if used before onViewCreated binds the view or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Overwritten by each provider in loadAccounts whose id matches the authorized one, so it
     * holds the last match.
     */
    private var selectedProvider: AccountsExternalProvidersDto? = null

    private val viewModel: AccountAggregationViewModel by viewModels()

    /**
     * Sends the code to the view model and reacts to each status the returned LiveData emits.
     * Success continues into loadAccounts, which drives the rest of the screen.
     */
    private fun submitAuthCode(providerIdAccountsConnector: String, authCode: String) {
        viewModel.authorizeExternalProvider(
            AccountExternalProviderAuthRequest(
                authCode = authCode,
                providerId = providerIdAccountsConnector
            )
        ).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                // Hides both content regions and starts the shimmer until a later status replaces
                // this state.
                Status.LOADING -> {
                    binding.topLayout.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.VISIBLE
                    binding.bottomLayout.visibility = View.GONE
                    binding.shimmerLayout.startShimmerAnimation()
                }

                // Partial success is handled the same as full success.
                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    viewModel.onExternalProviderAuthorized()

                    // The follow-up load filters on the id returned by the server, not the one
                    // from the URI. If that id is null, nothing further runs and the shimmer stays
                    // as it was.
                    val providerId = response.data?.providerId
                    when {
                        providerId != null -> {
                            loadAccounts(providerId)
                        }
                    }
                }

                Status.ERROR -> {
                    binding.shimmerLayout.stopShimmerAnimation()
                    binding.topLayout.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.caption.setText(getString(StringIds.authorizationFailed))
                }
                else -> {}
            }
        }
    }

    private fun loadAccounts(providerIdAccountsConnector: String) {
        viewModel.getExternalProviders().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    binding.bottomLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmerAnimation()
                    // A null list still reveals the top layout below, with its title unchanged.
                    when (val externalAccounts = response.data) {
                        null -> {}
                        else -> {
                            // Keeps only the providers with the authorized id. If several match,
                            // each one rewrites the title and the last wins; if none match, the
                            // title is not set.
                            val failures = externalAccounts
                                .filter { account ->
                                    account.providerId == providerIdAccountsConnector
                                }
                            failures.forEach { dto ->
                                this.selectedProvider = dto
                                // The expiry argument is a day count from toDaysSinceReference, or
                                // null when the provider has no token expiry.
                                binding.title.text =
                                    getString(
                                        StringIds.providerConnectedTitle,
                                        dto.providerName,
                                        dto.loginTokenExpiry?.let { toDaysSinceReference(it) }
                                    )
                            }
                        }
                    }
                    binding.topLayout.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.shimmerLayout.stopShimmerAnimation()
                    binding.topLayout.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.caption.setText(getString(StringIds.accountsLoadFailed))
                }
                else -> {}
            }
        }
    }

    // Whole days from the reference date to the given instant's date in the app's time zone
    private fun toDaysSinceReference(milliseconds: Long): Int {
        // The result is the calendar-day difference, so a date 10 days after the reference gives
        // 10 and earlier dates give negative values.
        val date = Instant.ofEpochMilli(milliseconds)
            .atZone(ZoneId.of(DateUtils.zoneId()))
            .toLocalDate()
        return ChronoUnit.DAYS.between(DateUtils.referenceDate(), date).toInt()
    }

    private fun setupCloseButton(view: View) {
        binding.detailView.close.setImageResource(AttributeIdsF.closeIcon)
        binding.detailView.close.contentDescription = getString(ViewStyles.secondaryTint)
        binding.detailView.close.setOnClickListener {
            // Pops this screen off the back stack, whereas the primary button below uses
            // navigateUp.
            this.findNavController().popBackStack()
        }
        binding.detailView.image.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that later binding access fails instead of touching a destroyed
        // view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ShimmerScrollBinding.bind(view)
        val args: UriArgs by navArgs()

        try {
            // Redirect from the provider carries the authorization code and the provider id
            val uri = Uri.parse(args.uriString)
            val authCode = uri.getQueryParameter("code")
            val providerIdAccountsConnector = uri.getQueryParameter("provider_id")

            when {
                // When a code is present but provider_id is missing, nothing is submitted and the
                // layout keeps its initial visibilities.
                uri.queryParameterNames.contains("code") -> {
                    when {
                        providerIdAccountsConnector != null && authCode != null -> {
                            submitAuthCode(providerIdAccountsConnector, authCode)
                        }
                        else -> {}
                    }
                }
                else -> {
                    // A redirect without a code parameter is shown as a failed authorization.
                    binding.shimmerLayout.stopShimmerAnimation()
                    binding.topLayout.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.caption.setText(getString(StringIds.authorizationFailed))
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or starting the submission shows the generic error and
            // logs its message.
            binding.shimmerLayout.stopShimmerAnimation()
            binding.topLayout.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.caption.setText(getString(StringIds.unexpectedError))
            Logger.d(e.localizedMessage)
        }

        // Both buttons are wired after the try block, so they work whatever the outcome of the
        // redirect.
        setupCloseButton(view)
        binding.primaryButton.setOnClickListener {
            this.findNavController().navigateUp()
        }
    }
}
