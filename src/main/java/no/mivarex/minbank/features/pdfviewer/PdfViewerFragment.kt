/*
 * Hosts the Compose PDF viewer inside a fragment and turns one-off view-model events into
 * navigation or a share sheet. The view model supplies screen state and the back, share and reload
 * callbacks, and its event stream is routed through handleEvent. Sharing copies the PDF to a temp
 * file, exposes it through a FileProvider URI and opens a chooser.
 */
package no.mivarex.minbank.features.pdfviewer

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.FileProviderHelper
import no.mivarex.minbank.common.util.ImageFileHelper
import no.mivarex.minbank.common.util.ToggleState

@AndroidEntryPoint
class PdfViewerFragment : PdfViewerBaseFragment() {

    /**
     * Hilt fills this before onCreateView runs; it is only handed on to PdfViewerScreen.
     */
    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    private val viewModel: PdfViewerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {

            // The constant key starts the collector once and keeps it across recompositions; it is
            // cancelled when the composition leaves.
            LaunchedEffect("SINGLE_EVENT_LISTENER") {
                viewModel.events.collect { handleEvent(it) }
            }

            // Each new state value recomposes the screen below.
            val state by viewModel.state.collectAsState()
            EufemiaTheme(OverlayType.STANDARD) {
                PdfViewerScreen(
                    state,
                    viewModel::onBackClicked,
                    viewModel::onShareClicked,
                    viewModel::reload,
                    dispatcher
                )
            }
        }
    }

    private fun handleEvent(event: PdfViewerViewModel.PdfViewerEvent) {
        when (event) {
            PdfViewerViewModel.PdfViewerEvent.NavigateBack -> this.findNavController().navigateUp()
            is PdfViewerViewModel.PdfViewerEvent.SharePdfEvent -> shareAsPdf(event)
        }
    }

    private fun shareAsPdf(event: PdfViewerViewModel.PdfViewerEvent.SharePdfEvent) {
        // The event URI must use the file scheme, or toFile throws before any copy happens.
        val file = ImageFileHelper.INSTANCE.createTempFile2(
            requireContext(),
            "shared_",
            ".pdf",
            ToggleState.Toggled(true)
        )

        // Copy the PDF into a temp file that can be exposed through the FileProvider
        event.uri.toFile().copyTo(file, overwrite = true)

        // Throws IllegalArgumentException if the temp file lies outside the paths configured for
        // this authority.
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            FileProviderHelper.getAuthority(requireContext()),
            file
        )

        // The chooser gets only the content URI and the PDF MIME type.
        ShareCompat.IntentBuilder(requireActivity())
            .setStream(uri)
            .setType("application/pdf")
            .createChooserIntent()
            .let {
                // Logged before launching, so the click is recorded even if starting the chooser
                // fails.
                viewModel.logActionLinkClick()
                requireActivity().startActivity(it)
            }
    }
}
