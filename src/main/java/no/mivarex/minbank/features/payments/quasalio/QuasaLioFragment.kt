/*
 * Runs an invoice scan: it gets a document from the camera, a gallery pick or a file shared in
 * through nav args, and hands it to QuasaLioViewModel for upload. The fragment then watches that
 * view model's results LiveData to show a scanning animation, an error layout or the scan outcome.
 * On success, the predicted fields are written into the PaymentFlowViewModel, which is shared
 * through the payment nav graph, and the fragment navigates up so the payment form can read them.
 * The camera path stores its target Uri in the view model before launching, because the result
 * callback reads it back from there.
 */
package no.mivarex.minbank.features.payments.quasalio

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import log.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logAnalyticEvent
import strings.StringLookup
import app.quasalio.QuasaLioFragmentArgs
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.ImageFileHelper
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AccountValidation
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.dto.QuasaLioPredictionsDto
import no.mivarex.minbank.models.dto.QuasaLioThresholds
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.toQuasaLioPredictionsDto
import app.remoteconfig2.QuasaLioCidThreshold
import app.remoteconfig2.QuasaLioAmountThreshold
import app.remoteconfig2.QuasaLioDueDateThreshold
import app.remoteconfig2.QuasaLioRecipientThreshold
import app.remoteconfig2.QuasaLioImageMaxDimension
import app.remoteconfig2.QuasaLioImageQuality
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import kotlinx.coroutines.Dispatchers
import status.Resource
import app.store.ItemStateStore
import app.constants2.SlotConstants
import ui.binding.LottieTextBinding
import app.ui.hideKeyboard

class QuasaLioFragment : QuasaLioFragmentBase(LayoutIds.fragmentQuasaLio) {

    companion object {
        /**
         * Returns false for null. Otherwise it is true when the type equals the looked-up string
         * exactly, or when it starts with "image", so "image/png" passes on the prefix alone.
         */
        fun isPdfOrImage(mimeType: String?): Boolean =
            mimeType != null &&
                    (mimeType == StringLookup.get(8155) || mimeType.startsWith("image"))
    }

    /**
     * Store for remote-configured values. processDataAndSend2 reads image limits from it, so it
     * must be injected before any scan source is handled.
     */
    @Inject lateinit var featureTogglingService: ItemStateStore

    /**
     * Nullable so every UI update goes through binding?.let and does nothing when no view is
     * bound.
     */
    private var binding: LottieTextBinding? = null
    /**
     * Fragment-scoped, so results and pendingUri survive configuration changes. onViewCreated
     * relies on this to avoid starting a second scan.
     */
    private val viewModel: QuasaLioViewModel by viewModels()
    private val navArgs: QuasaLioFragmentArgs by navArgs()

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let {
                // The MIME type comes from the content resolver rather than the picker, and it may
                // be null, which processDataAndSend2 turns into an error state.
                val mimeType = context?.contentResolver?.getType(uri)
                processDataAndSend2(uri, mimeType)
            } ?: run {
                // A null Uri means the picker was dismissed. Navigating up is skipped while the
                // status is ERROR, so an error layout already on screen stays visible.
                if (viewModel.results.value?.status != Status.ERROR) {
                    findNavController().navigateUp()
                }
            }
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if (success == true) {
                // TakePicture writes into the Uri passed at launch and returns only a Boolean, so
                // the file location has to be read back from the view model.
                viewModel.pendingUri?.let { uri ->
                    processDataAndSend2(uri, StringLookup.get(8143))
                }
            } else {
                // If the camera is cancelled after a retry from the camera error layout, the
                // status is still ERROR, so the error layout remains instead of leaving the
                // screen.
                if (viewModel.results.value?.status != Status.ERROR) {
                    findNavController().navigateUp()
                }
            }
        }

    /**
     * Lazy, so the nav-graph lookup and the type check happen only on first use in
     * applyScanResult. Any payment type other than PAYMENT throws there.
     */
    private val paymentFlowViewModel: PaymentFlowViewModel by lazy {
        when (navArgs.paymentType) {
            PaymentType.PAYMENT -> {
                // navGraphViewModels returns the instance scoped to the payment flow graph, so
                // values set here are the same ones the other screens in that graph observe.
                val paymentViewModel: PaymentFlowViewModel by navGraphViewModels(
                    ResourceIds.paymentFlowGraph
                ) { defaultViewModelProviderFactory }
                paymentViewModel
            }
            else -> throw IllegalStateException(StringLookup.get(8191))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LottieTextBinding.bind(view)

        observeScanStatus()

        // A non-null result means a scan already ran or is running, for example after rotation, so
        // the source is not launched again. An unmatched mode launches nothing.
        if (viewModel.results.value == null) {
            // Scan source: 1 = camera, 0 = gallery, 69 = shared file
            when (navArgs.invoiceScannerNavArgs?.mode) {
                1 -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, "invoice_scan", "camera_capture")
                    launchCamera()
                }
                0 -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, "invoice_scan", "gallery_capture")
                    openGallery2()
                }
                69 -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, "invoice_scan", "file_import")
                    // For a shared file, both the Uri and its type come from nav args, and either
                    // may be null.
                    processDataAndSend2(navArgs.invoiceScannerNavArgs?.dataUri, navArgs.invoiceScannerNavArgs?.dataType)
                }
            }
        }
    }

    private fun observeScanStatus() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and a recreated
        // view receives the last value again.
        viewModel.results.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding?.let {
                        it.footerText.visibility = View.VISIBLE
                        it.bodyText.visibility = View.VISIBLE
                        it.titleText.visibility = View.VISIBLE
                        it.animationView.visibility = View.VISIBLE
                    }
                    showScanningAnimation()
                }
                // Only camera and shared-file scans delete a cache file after a result; gallery
                // scans (mode 0) delete nothing. PARTIAL_SUCCESS is handled exactly like SUCCESS.
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    val fileName = StringLookup.get(8084)
                    when(navArgs.invoiceScannerNavArgs?.mode) {
                        1 -> {
                            ImageFileHelper.INSTANCE.deleteCacheFile(context, fileName)
                        }
                        69 -> {
                            ImageFileHelper.INSTANCE.deleteCacheFile(context, "intent_filter.tmp")
                        }
                    }

                    // A success with null data leaves the loading layout as it was.
                    resource.data?.let { response ->
                        processScanResponse(response)
                    }
                }
                // Cleanup mirrors the success branch so the temporary file is removed whether or
                // not the scan worked.
                Status.ERROR -> {
                    val fileName = StringLookup.get(8084)
                    when(navArgs.invoiceScannerNavArgs?.mode) {
                        1 -> {
                            ImageFileHelper.INSTANCE.deleteCacheFile(context, fileName)
                        }
                        69 -> {
                            ImageFileHelper.INSTANCE.deleteCacheFile(context, "intent_filter.tmp")
                        }
                    }
                    showScanError()
                }
            }
        }
    }

    private fun processScanResponse(response: QuasaLioPredictionsDto) {
        // A scan is accepted if it yields either a valid recipient name or a non-null cid. For
        // example, a valid name with a null cid is applied, while both missing shows the error
        // layout.
        val paymentFlowState = viewModel.toPaymentFlowState(response)
        val hasRecipient   = AccountValidation.hasValidRecipientName(paymentFlowState)
        val hasKid         = paymentFlowState.data.cid != null

        if (!hasRecipient && !hasKid) {
            showScanError()
        } else {
            applyScanResult(paymentFlowState, response.documentId)
        }
    }

    private fun showScanningAnimation() {
        // The title text steps through three messages: at 0 ms, at 3000 ms and at 6000 ms.
        val messageDelayMs = TimeUnit.SECONDS.toMillis(3)

        binding?.let { binding ->
            binding.secondaryButton.visibility = View.GONE
            binding.primaryButton.visibility = View.GONE
            binding.footerText.setText(SlotConstants.scanningHeader)
            binding.bodyText.setText(SlotConstants.scanningBody)
            binding.titleText.setText(SlotConstants.scanningStatusFirst)

            // Each coroutine waits off the main thread and then switches to Main to touch the
            // view. Each LOADING emission starts a new pair of them.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(messageDelayMs)
                withContext(Dispatchers.Main) {
                    binding.titleText.setText(SlotConstants.scanningStatusSecond)
                }
            }
            lifecycleScope.launch(Dispatchers.IO) {
                delay(messageDelayMs * 2)
                withContext(Dispatchers.Main) {
                    binding.titleText.setText(SlotConstants.scanningStatusThird)
                }
            }
        }
    }

    private fun applyScanResult(paymentFlowState: PaymentFlowUIState, documentId: String?) {
        multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, "invoice_scan", "successful_scan")
        // A null or blank document id is dropped. The other fields below only overwrite the flow's
        // values when the scan produced them.
        documentId?.takeIf { !it.isBlank() }?.let { paymentFlowViewModel.setDocumentId(it) }
        paymentFlowState.data.amount?.let   { paymentFlowViewModel.setAmount(it)   }
        paymentFlowState.data.cid?.let { paymentFlowViewModel.setKid(it) }
        paymentFlowState.data.date?.let   { paymentFlowViewModel.setDate(it)  }
        paymentFlowState.data.recipient?.let { paymentFlowViewModel.updateRecipient(it) }
        // Set on every applied scan, even when only one field was filled.
        paymentFlowViewModel.setAutoFilled(true)
        navigateBack()
    }

    private fun navigateBack() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        binding?.root?.let { it.hideKeyboard() }
        findNavController().navigateUp()
    }

    private fun showScanError() {
        // Mode 1 gets a retry-camera layout. The gallery and shared-file modes, along with any
        // other mode, get the import layout.
        if(navArgs.invoiceScannerNavArgs?.mode == 1){
            multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.ERROR,LogEntry.AnalyticEvent.EventAction.USER_ERROR, "invoice_scan", "camera_bad_scan")
            showCameraErrorLayout()
        }else{
            multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.ERROR,LogEntry.AnalyticEvent.EventAction.USER_ERROR, "invoice_scan", "import_bad_scan")
            showImportErrorLayout()
        }
    }
    private fun showCameraErrorLayout() {
        binding?.let { binding ->
            binding.animationView.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.setText(SlotConstants.scanErrorTitle)
            binding.bodyText.visibility = View.VISIBLE
            binding.bodyText.setText(SlotConstants.cameraScanErrorMessage)
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setText(SlotConstants.cancel)
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setText(SlotConstants.retryScan)

            binding.secondaryButton.setOnClickListener {
                findNavController().navigateUp()
            }
            // A retry re-runs launchCamera with the same cache file name, so the new photo
            // replaces the earlier capture at that Uri.
            binding.primaryButton.setOnClickListener {
                multilogger.logAnalyticEvent(
                    LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                    LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                    "invoice_scan",
                    "camera_retry",
                )
                launchCamera()
            }
        }
    }
    private fun showImportErrorLayout() {
        binding?.let { binding ->
            binding.animationView.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.setText(SlotConstants.scanErrorTitle)
            binding.bodyText.visibility = View.VISIBLE
            binding.bodyText.setText(SlotConstants.importScanErrorMessage)
            binding.secondaryButton.setText(SlotConstants.cancel)
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setOnClickListener {
                findNavController().navigateUp()
            }
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setText(SlotConstants.continueWithoutScan)
            // Here the primary button leaves without a retry, so the payment flow keeps whatever
            // values it had.
            binding.primaryButton.setOnClickListener { navigateBack() }
        }
    }

    private fun launchCamera() {
        lifecycleScope.launch {
            try {
                // The Uri is stored in the view model before the camera starts, because
                // cameraLauncher reads it from there on return.
                val uri = ImageFileHelper.INSTANCE.getCacheFileUri(requireActivity(), StringLookup.get(8281))
                viewModel.pendingUri = uri
                cameraLauncher.launch(uri)
            } catch (e: Exception) {
                Logger.e(e,"openCamera()")
                multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, "invoice_scan", "camera_intent_return_empty_uri")
                // If preparing the file or launching fails, an ERROR state is set. The observer
                // then routes this through showScanError to the camera error layout, because the
                // mode is 1.
                viewModel.setState(
                    Resource.error(
                        Resource.ErrorCode.ResourceException(
                            Throwable("Failed to open camera.")
                        )
                    )
                )
            }
        }
    }

    private fun openGallery2() {
        try {
            // The picker is limited to images and PDFs. The callback checks the returned type
            // again before sending.
            val mimeTypes = arrayOf("image/*", "application/pdf")
            galleryLauncher.launch(mimeTypes)
        } catch (e: Exception) {
            Logger.e(e,"openGallery()")
            multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, "invoice_scan", "gallery_intent_return_empty_uri")
            // On failure the observer shows the import error layout, because the mode here is 0.
            viewModel.setState(
                Resource.error(
                    Resource.ErrorCode.ResourceException(
                        Throwable("Failed to open camera."))))
        }
    }

    private fun processDataAndSend2(dataUri: Uri?, dataType: String?) {
        if (dataUri != null && dataType != null) {
            // PDFs are matched with contains and images with a startsWith prefix. For example,
            // "image/jpeg" takes the scaled path, while "text/plain" ends in the unsupported-type
            // error.
            if (dataType.contains("application/pdf")) {
                viewModel.sendInvoiceFromUri(dataUri, context?.contentResolver, "application/pdf")
            } else if (dataType.startsWith("image")) {
                // Images are scaled down to the remote-configured longest edge and compressed at the
                // remote-configured JPEG quality before upload.
                val maxDimension = (featureTogglingService.load(QuasaLioImageMaxDimension.INSTANCE) as Long).toInt()
                // Both values are stored as Long and narrowed with toInt, and the as Long cast
                // throws if the store holds another type.
                val compressionQuality = (featureTogglingService.load(QuasaLioImageQuality.INSTANCE) as Long).toInt()
                viewModel.sendScaledInvoice(dataUri, requireContext().contentResolver, maxDimension, compressionQuality)
            } else {
                viewModel.setState(
                    Resource.error(Resource.ErrorCode.ResourceException(Throwable("Failed to processDataAndSend(), type not supported."))))
            }
        } else {
            // Setting an error state, rather than returning silently, makes the observer show the
            // error layout for the current mode.
            viewModel.setState(
                Resource.error(Resource.ErrorCode.ResourceException(Throwable("Failed to processDataAndSend(), uri or type was null."))))
        }
    }

    /**
     * Each of the four thresholds is loaded from the store and cast with as Float, so a stored
     * value of another type throws ClassCastException instead of falling back to a default.
     */
    private fun buildThresholds(): QuasaLioThresholds = QuasaLioThresholds(
        recipientThreshold = featureTogglingService.load(QuasaLioRecipientThreshold.INSTANCE) as Float,
        amountThreshold = featureTogglingService.load(QuasaLioAmountThreshold.INSTANCE) as Float,
        cidThreshold = featureTogglingService.load(QuasaLioCidThreshold.INSTANCE) as Float,
        dueDateThreshold = featureTogglingService.load(QuasaLioDueDateThreshold.INSTANCE) as Float
    )
}
