/*
 * Shows one transaction receipt loaded through the view model from the navigation arguments, and
 * lets the user share, save or delete it. On a successful load the receipt name picks one of two
 * paths. One path fetches a bitmap with Glide, writes a compressed copy to the cache and shows it.
 * The other fetches a stream, writes it to a cache file and renders its pages in a RecyclerView
 * through a PdfRenderer. imagePath holds the state both paths share: the share and save handlers
 * read the cache file it names, and onDestroyView deletes it. Saving stores a callback first, then
 * runs the save at once or after the storage permission result.
 */
package no.mivarex.minbank.features.transactiondetails.receipt

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import no.mivarex.minbank.R
import ui.binding.RecyclerListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import app.util.ErrorMessages
import featureconfig.Constant
import app.store.ItemStateStore
import app.ui2.ViewExtensions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.receipt.ReceiptImageViewFragmentArgs
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.ImageFileHelper
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.util.popup.DialogData
import no.mivarex.minbank.util.popup.SnackBarData
import app.pages.ItemId
import app.pages.PdfPagesAdapter
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import theme2.ThemeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import strings.StringLookup

@AndroidEntryPoint
class ReceiptImageViewFragment : ReceiptImageViewFragmentBase(R.layout.fragment_pdf_receipt_viewer) {
    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    @Inject
    lateinit var dispatcherIo: CoroutineDispatcher

    private lateinit var binding: RecyclerListBinding
    private val viewModel: ReceiptImageViewModel by viewModels()
    private val navArgs by navArgs<ReceiptImageViewFragmentArgs>()

    private lateinit var pdfRecyclerAdapter: PdfPagesAdapter
    private var pdfRenderer: PdfRenderer? = null
    /**
     * The pending save action built by createSaveCallback, invoked with the grant flag when the
     * permission result arrives; while it is still null, a permission result does nothing.
     */
    private var saveCallback: ((Boolean) -> Unit)? = null

    /**
     * The same lock is handed to PdfPagesAdapter, and the page list is also built while holding
     * it.
     */
    private val loadMutex = Mutex()
    /**
     * Relative cache path, set to "images/<receipt name>" once a receipt renders. The part before
     * the last delimiter names the cache subdirectory and the part after names the file. Until a
     * receipt renders it keeps the looked-up default, which onDestroyView then passes to
     * deleteCacheFile.
     */
    private var imagePath: String = StringLookup.a(8831)
    /**
     * Starts equal to imagePath's default and becomes the receipt name on a successful load;
     * observeDeleteState checks its extension to decide whether Glide's disk cache is cleared.
     */
    private var receiptFileName: String = imagePath

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; the result goes to whichever saveCallback was stored last.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        saveCallback?.invoke(isGranted)
    }

    /**
     * Every result message in this fragment (save, delete, permission denial) is shown through
     * this snackbar with a close button.
     */
    private fun showMessageDialog(message: String) {
        PopUpPresenter.showInFragment(
            this,
            SnackBarData(
                message = message,
                length = -2,
                positiveButton = TextParcel(getString(R.string.close)),
            ),
            DialogConfig(),
        )
    }

    /**
     * Removes the cached receipt copy and releases the renderer with the view, so each visit
     * writes a fresh cache file.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ImageFileHelper.INSTANCE.deleteCacheFile(requireContext(), imagePath)
        pdfRenderer?.close()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerListBinding.bind(view)
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }

        // The observer is attached once here; the retry button in showErrorState calls loadReceipt
        // again and relies on this same observer to handle the new result.
        observeReceiptLoad()
        viewModel.loadReceipt(navArgs.domainReferenceId, navArgs.receiptId)
        // Each tap subscribes a new observer to getDomainReceipts, whose states drive the delete
        // messages and the navigation back.
        binding.menuButton.setOnClickListener { observeDeleteState() }
    }

    private fun observeReceiptLoad() {
        viewModel.receiptStateLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result == null) return@Observer
            when (result.status) {
                Status.ERROR -> {
                    val errorMessage =
                        getString(R.string.loan_transaction_frase_something_went_wrong) +
                                ErrorMessages.formatErrorFromModel(result, context, true)
                    showErrorState(errorMessage)
                }

                Status.LOADING -> {
                    binding.layoutBottom.visibility = View.GONE
                    showContentLoading()
                }

                Status.SUCCESS -> {
                    result.data?.let {
                        setTitle(it.name)
                        receiptFileName = it.name
                        // Names that start with the looked-up prefix, compared ignoring case, are
                        // fetched as a stream and rendered page by page. Every other name is
                        // treated as an image.
                        if (it.name.startsWith(StringLookup.a(1818), true)) {
                            observeReceiptState(it)
                        } else {
                            loadImageReceipt(it)
                        }
                    }
                }

                else -> Unit
            }
        })
    }

    private fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * Glide's submit().get() blocks until the image arrives, hence the IO dispatcher. Any
     * exception while fetching becomes a null bitmap.
     */
    private fun loadImageReceipt(receipt: ReceiptImageViewModel.ReceiptLink) {
        val imageBinding = binding
        lifecycleScope.launch(Dispatchers.IO) {
            val context = requireContext()
            val url = receipt.url

            val bitmap: Bitmap? = try {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .submit()
                    .get()
            } catch (e: Exception) {
                null
            }

            // View updates must happen on the main thread, so the result is handed back there.
            withContext(Dispatchers.Main) {
                // A failed or empty bitmap counts as a failed load and shows the generic error.
                if (bitmap != null && bitmap.byteCount > 0) {
                    showContentView()
                    imageBinding.logoImage.setImageBitmap(bitmap)
                    // This writes the cache file that the share button later reads back, so it
                    // runs before the buttons are usable.
                    renderImageReceipt(bitmap, receipt)
                    // The save button keeps the already loaded bitmap, so saving does not fetch
                    // the image again.
                    binding.previousButton.setOnClickListener { saveReceipt(receipt, bitmap) }
                } else {
                    showContentView()
                    showErrorState(getString(R.string.loan_transaction_frase_something_went_wrong))
                }
            }
        }
    }

    /**
     * Copies the stream into the cache file named by imagePath, split on the looked-up delimiter
     * into directory and file name. Both streams are closed by use, and the caller must set
     * imagePath first.
     */
    private suspend fun writeStreamToFile(inputStream: InputStream): File =
        withContext(Dispatchers.IO) {
            val delimiter = StringLookup.a(1855)
            val dir =
                ImageFileHelper.INSTANCE.getOrCreateCacheDirectory(requireContext(), imagePath.substringBeforeLast(delimiter))

            val pdfFile = File(dir, imagePath.substringAfterLast(delimiter))

            FileOutputStream(pdfFile).use { output ->
                inputStream.use { input -> input.copyTo(output) }
            }
            pdfFile
        }

    /**
     * Handles the stream fetch for the paged path. LOADING hides the page list and the bottom
     * layout. SUCCESS with a stream renders the pages, wires PDF sharing, and saves without a
     * bitmap. ERROR shows the generic text plus the formatted detail.
     */
    private fun observeReceiptState(receipt: ReceiptImageViewModel.ReceiptLink) {
        viewModel.getReceiptByUrl(receipt.url).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    showContentView()
                    result.data?.let {
                        renderPdfReceipt(it, receipt)
                        setShareButton()

                        binding.previousButton.setOnClickListener { saveReceipt(receipt, null) }
                    }
                }

                Status.LOADING -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.layoutBottom.visibility = View.GONE
                    showContentLoading()
                }

                Status.ERROR -> {
                    val errorMessage =
                        getString(R.string.loan_transaction_frase_something_went_wrong) +
                                ErrorMessages.formatErrorFromModel(result, context, true)
                    showErrorState(errorMessage)
                }

                else -> Unit
            }
        })
    }

    /**
     * Maps a save outcome to the downloaded message or the generic failure text.
     */
    private fun showSaveResult(isSuccess: Boolean) {
        val message = if (isSuccess) getString(R.string.receipt_downloaded_message) else getString(R.string.loan_transaction_frase_something_went_wrong)

        showMessageDialog(message)
    }

    /**
     * Hides the content areas and shows the bottom layout with the message and the theme's error
     * icon. Its button retries the original load, and the resulting LOADING state hides the bottom
     * layout again.
     */
    private fun showErrorState(message: String) {
        showContentView()
        binding.layoutTop.visibility = View.GONE
        binding.logoImage.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.subtitleText.text = message

        binding.avatarImage.setImageResource(
            ThemeUtils.INSTANCE.getAttrResId(requireContext(), R.attr.iconError),
        )
        binding.button.setOnClickListener {
            viewModel.loadReceipt(navArgs.domainReferenceId, navArgs.receiptId)
        }
    }

    /**
     * Reports delete progress and errors through snackbars. On success, names ending in .jpg or
     * .png also clear Glide's disk cache, which Glide requires off the main thread.
     */
    private fun observeDeleteState() {
        viewModel.getDomainReceipts(navArgs.domainReferenceId).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (receiptFileName.endsWith(".jpg") || receiptFileName.endsWith(".png")) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            Glide.get(requireContext()).clearDiskCache()
                        }
                    }

                    showMessageDialog(getString(R.string.delete_receipt_success_description))
                    // The domain reference id is written to the previous entry's saved state
                    // before navigating up, so the previous screen finds it when it resumes.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "key_receipt_deleted_from_transaction",
                        navArgs.domainReferenceId,
                    )
                    findNavController().navigateUp()
                }

                Status.LOADING -> {
                    showMessageDialog(getString(R.string.delete_receipt_loading_description))
                }

                Status.ERROR -> {
                    val errorMessage =
                        getString(R.string.loan_transaction_frase_something_went_wrong) +
                                ErrorMessages.formatErrorFromModel(result, context, true)
                    showMessageDialog(errorMessage)
                }

                else -> Unit
            }
        })
    }

    /**
     * Builds no bitmaps; it only creates one ItemId per page index. For example, 3 pages give
     * ItemId(0), ItemId(1) and ItemId(2), and an empty document gives an empty list.
     */
    private suspend fun loadPdfPageBitmaps(renderer: PdfRenderer): List<ItemId> =
        withContext(dispatcherIo) {
            (0 until renderer.pageCount).map { ItemId(it) }
        }

    /**
     * Reads the width and height limits as Numbers from featureTogglingService and passes the
     * larger to toScanStream. For example, 1600 and 1200 give 1600. The compressed stream is then
     * written to the cache file at imagePath on the calling thread.
     */
    private fun renderImageReceipt(bitmap: Bitmap, receipt: ReceiptImageViewModel.ReceiptLink) {
        imagePath = "images/${receipt.name}"

        val width = (featureTogglingService.load(Constant.ImageLimit.IMAGE_LIMIT_WIDTH)
            as Number).toLong().toInt()
        val height = (featureTogglingService.load(Constant.ImageLimit.IMAGE_LIMIT_HEIGH)
            as Number).toLong().toInt()

        val compressedJpgStream = ViewExtensions.toScanStream(bitmap, maxOf(width, height), 100)
        val dir = ImageFileHelper.INSTANCE.getOrCreateCacheDirectory(requireContext(), imagePath.substringBeforeLast("/"))
        val imgFile = File(dir, imagePath.substringAfterLast("/"))

        FileOutputStream(imgFile).use { compressedJpgStream.copyTo(it) }

        // Sharing reads the cached file back and decodes it, so the shared image is the compressed
        // copy rather than the loaded bitmap.
        binding.nextButton.setOnClickListener {
            val cacheFileUri = ImageFileHelper.INSTANCE.getCacheFileUri(requireActivity(), imagePath)

            val image = requireActivity().contentResolver.openInputStream(cacheFileUri)

            lifecycleScope.launch {
                ImageFileHelper.INSTANCE.shareBitmap(requireActivity(), BitmapFactory.decodeStream(image), receipt.name, resources.getString(R.string.share))
            }
        }
    }

    /**
     * imagePath is set before writeStreamToFile because that function derives the target file from
     * it. If no file descriptor is returned, no renderer is created here and no pages are shown.
     */
    private fun renderPdfReceipt(pdfStream: InputStream, receipt: ReceiptImageViewModel.ReceiptLink) {
        viewLifecycleOwner.lifecycleScope.launch {
            imagePath = "images/${receipt.name}"

            val pdfFile = writeStreamToFile(pdfStream)

            val fileDescriptor =
                requireActivity().contentResolver.openFileDescriptor(
                    Uri.fromFile(pdfFile),
                    "r",
                    null,
                )

            fileDescriptor?.let {
                pdfRenderer = PdfRenderer(it)
            }

            pdfRenderer?.let { renderer ->
                pdfRecyclerAdapter = PdfPagesAdapter(renderer, lifecycleScope, dispatcherIo, loadMutex)

                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclerView.adapter = pdfRecyclerAdapter

                // The page list is submitted once the lifecycle is at least STARTED, and it is
                // built while holding loadMutex.
                lifecycleScope.launchWhenStarted {
                    pdfRecyclerAdapter.submitList(loadMutex.withLock { loadPdfPageBitmaps(renderer) })
                }
            }
        }
    }

    /**
     * Shows the content areas and hides the spinner. showContentLoading below does the reverse.
     */
    private fun showContentView() {
        binding.progressBar.visibility = View.GONE
        binding.logoImage.visibility = View.VISIBLE
        binding.layoutTop.visibility = View.VISIBLE
    }

    private fun showContentLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.logoImage.visibility = View.GONE
        binding.layoutTop.visibility = View.GONE
    }

    /**
     * The callback is stored first, so that a permission result arriving later, possibly after the
     * rationale dialog, finishes this same save. From Android 13 (TIRAMISU) onward no storage
     * permission is checked. Names ending in .pdf save the cached file; otherwise the bitmap is
     * saved when one is present.
     */
    private fun saveReceipt(receipt: ReceiptImageViewModel.ReceiptLink, bitmap: Bitmap?) {
        createSaveCallback(receipt, bitmap)

        val hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            if (receipt.name.endsWith(".pdf")) {
                sharePdf(receipt)
            } else if (bitmap != null) {
                shareBitmap(bitmap, receipt)
            }
        } else {
            // When the system asks for a rationale, the explanation dialog comes first and its
            // positive button sends the request; otherwise the request is sent directly.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestStoragePermission()
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Repeats saveReceipt's choice for the granted case, matching the name against the looked-up
     * suffix. A denial shows the rejection message instead.
     */
    private fun createSaveCallback(receipt: ReceiptImageViewModel.ReceiptLink, bitmap: Bitmap?) {
        saveCallback = { isGranted ->
            if (isGranted) {
                if (receipt.name.endsWith(StringLookup.a(1793))) {
                    sharePdf(receipt)
                } else if (bitmap != null) {
                    shareBitmap(bitmap, receipt)
                }
            } else {
                showMessageDialog(getString(R.string.download_receipt_rejected_description))
            }
        }
    }

    /**
     * Saves to the gallery under a file name built by the view model; the returned flag decides
     * the message shown.
     */
    private fun shareBitmap(bitmap: Bitmap, receipt: ReceiptImageViewModel.ReceiptLink) {
        val fileName = viewModel.buildReceiptFileName(receipt.name)
        showSaveResult(ImageFileHelper.INSTANCE.saveBitmapToGallery(requireActivity(), bitmap, fileName))
    }

    /**
     * Copies the cached file at imagePath into Downloads under the view model's file name. If the
     * cached file can't be opened and the stream is null, no message is shown.
     */
    private fun sharePdf(receipt: ReceiptImageViewModel.ReceiptLink) {
        val cacheFileUri = ImageFileHelper.INSTANCE.getCacheFileUri(requireActivity(), imagePath)

        val inputStream = requireActivity().contentResolver.openInputStream(cacheFileUri)
        val fileName = viewModel.buildReceiptFileName(receipt.name)
        if (inputStream != null) {
            val isSuccess = ImageFileHelper.INSTANCE.savePdfToDownloads(
                requireActivity(),
                inputStream,
                fileName,
            )

            showSaveResult(isSuccess)
        }
    }

    /**
     * Offers the cached file's URI to other apps through a chooser with the PDF MIME type, so
     * receivers read the cached copy.
     */
    private fun setShareButton() {
        binding.nextButton.setOnClickListener {
            val cacheFileUri = ImageFileHelper.INSTANCE.getCacheFileUri(requireActivity(), imagePath)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, cacheFileUri)
            }
            startActivity(
                Intent.createChooser(intent, getString(R.string.share)),
            )
        }
    }

    /**
     * A non-cancellable explanation dialog. Only its positive button launches the permission
     * request; choosing deny closes it without invoking saveCallback.
     */
    private fun requestStoragePermission() {
        PopUpPresenter.showInFragment(
            this,
            DialogData(
                title = getString(R.string.storage_permission_denied_title),
                message = getString(R.string.storage_permission_denied_rationale),
                cancellable = false,
                positiveButton =
                    TextParcel(getString(R.string.allow)),
                negativeButton =
                    TextParcel(getString((R.string.deny))),
            ),
            DialogConfig(
                positiveCallback = {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                },
            ),
        )
    }
}
