/*
 * Uploads a receipt file for one transaction. On view creation it checks the selected file's MIME
 * type and size, asks the view model for a pre-signed upload target, copies the file into the
 * cache directory and hands it to the view model for upload. The view model's upload-state stream
 * drives the outcome: each state is written as a URL-and-status pair into the previous back-stack
 * entry's saved state, and the fragment then pops itself. Failures before upload show an in-place
 * message whose action button re-runs the preparation.
 */
package no.mivarex.minbank.features.transactiondetails.receipt

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.constants2.AttributeIdsJ
import app.constants2.IconAttrs
import app.constants2.SlotConstants
import app.receipt.ReceiptUploadFragmentArgs
import app.receipt2.PollingInfo
import app.receipt2.PollingUpdate
import app.ui.binding.LottieFormBinding
import app.util.ErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.ImageFileHelper
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus
import no.mivarex.minbank.models.dto.ReceiptPreSignDto
import no.mivarex.minbank.util.popup.SnackBarData
import strings.StringLookup
import theme2.ThemeUtils
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import java.io.File
import java.io.FileOutputStream

class ReceiptUploadFragment : ReceiptUploadFragmentBase(AttributeIdsJ.lottie_form) {

	private val sharedModel: ReceiptUploadFragmentArgs by navArgs()
	private val args: ReceiptUploadFragmentArgs
		get() = sharedModel


	private val viewModel: ReceiptUploadViewModel by viewModels()

	/**
	 * Assigned in onViewCreated, so fileSize, prepareUpload and startReceiptUpload must only run
	 * after that.
	 */
	private lateinit var contentResolver: ContentResolver

	private lateinit var binding: LottieFormBinding


	/**
	 * Reads the display-name column of the URI's first row; a null cursor yields an empty string.
	 */
	private fun queryFileName(uri: Uri): String {
		return requireActivity().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
			cursor.moveToFirst()
			val nameIndex = cursor.getColumnIndexOrThrow(StringLookup.decode(5315))
			cursor.getString(nameIndex)
		} ?: ""
	}

	/**
	 * Re-queried on every read; null only when the resolver returns no cursor, which prepareUpload
	 * rejects as too large.
	 */
	private val fileSize: Long?
		get() {
			val cursor = contentResolver.query(args.receiptUploadArgs.fileUri, null, null, null, null)
			cursor?.let {
				val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
				it.moveToFirst()
				val size = it.getLong(sizeIndex)
				it.close()
				return size
			}
			return null
		}

	/**
	 * Compression runs on the IO dispatcher, then work returns to main: types matching the
	 * looked-up substring use the compressed stream, others open the raw URI. A null stream shows
	 * an error with the unavailable icon instead of uploading.
	 */
	private fun startReceiptUpload(mimeType: String?, model: ReceiptPreSignDto) {
		val receiptUri = args.receiptUploadArgs.fileUri
		lifecycleScope.launch(Dispatchers.IO) {//launch on background thread
			val inputStream = viewModel.compressCapturedImage(receiptUri, contentResolver)

			withContext(Dispatchers.Main) {//switch to main thread
				val attach = if (mimeType?.contains(StringLookup.decode(5402)) ?: false) {
					inputStream
				} else {
					contentResolver.openInputStream(receiptUri)
				}

				// keep only the last path segment so the name cannot leave the cache directory
				val file = File(requireActivity().cacheDir, File(queryFileName(receiptUri)).name)
				val outputStream = FileOutputStream(file)
				if (attach != null) {
					attach.copyTo(outputStream)
					// Uploads the cached copy to the pre-signed URL; the polling data lets later
					// states carry a polling URL.
					viewModel.upload(ReceiptUploadViewModel.UploadData(model.signedUrl, file, mimeType), model.pollingDto)
				} else showError(getString(SlotConstants.common_attachInput_attachail), IconAttrs.ic_status_unavailable)
			}
		}
	}

	/**
	 * Uploading and Validating pass their polling URL back so the previous screen can keep
	 * polling; Done and Error pass null. Validating and Done also clear cached files and show the
	 * saved snackbar before returning.
	 */
	private fun observeUploadState() {
		viewModel.uploadState().observe(viewLifecycleOwner, Observer { uploadState ->
			when (uploadState) {
				is ReceiptUploadViewModel.UploadState.Uploading -> {
					updateUploadStatus(uploadState.pollingUrl, PollingStatus.UPLOADING)
				}

				is ReceiptUploadViewModel.UploadState.Validating -> {
					saveReceiptFile(uploadState.fileName)
					updateUploadStatus(uploadState.pollingUrl, PollingStatus.VALIDATING)
				}

				is ReceiptUploadViewModel.UploadState.Done -> {
					saveReceiptFile(uploadState.fileName)
					updateUploadStatus(null, PollingStatus.SUCCESS)
				}

				is ReceiptUploadViewModel.UploadState.Error -> {
					PopUpPresenter.showInFragment(
							this,
							SnackBarData(
									message = uploadState.errorMessage,
									length = -2,
									positiveButton = TextParcel(getString(SlotConstants.common_button_close)),
							),
							DialogConfig(),
					)
					updateUploadStatus(null, PollingStatus.ERROR)
				}

				null -> Unit
			}
		})
	}

	/**
	 * The pair is stored under the key before popping, while the target is still the previous
	 * entry, so that screen reads it from its saved state handle.
	 */
	private fun updateUploadStatus(url: String?, status: PollingStatus) {
		val pollingInfo = url?.let { PollingInfo(it) }
		val liveData = MutableLiveData<PollingUpdate.UrlAndStatus>()
		liveData.value = PollingUpdate.UrlAndStatus(pollingInfo, status)

		findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_RECEIPT_UPDATE_PAIR_URL_AND_STATUS, liveData.value)
		findNavController().popBackStack()
	}

	private fun prepareUpload() {
		val mimeType = contentResolver.getType(args.receiptUploadArgs.fileUri)
		val size = fileSize
		// Checked first, so an unknown type reports "not supported" even when the size is also
		// unknown.
		if (mimeType == null) {
			showError(getString(SlotConstants.common_attachNotSupported_title))
			return
		}
		// Limit is 15 × 1024 × 1024 = 15,728,640 bytes; a file of exactly that size is rejected,
		// as is an unknown size.
		if (size == null || size >= 15L * 1024L * 1024L) {
			showError(getString(SlotConstants.common_attachTooLarge_title))
			return
		}

		// LOADING swaps the form for the animation; both success statuses start the upload only
		// when data is present; ERROR appends the formatted server error to the not-supported
		// title.
		viewModel.accountTransactionList(args.receiptUploadArgs.transactionId, args.receiptUploadArgs.accountIdentifier, mimeType).observe(viewLifecycleOwner) { result ->
			when (result.status) {
				Status.LOADING -> {
					binding.contentLayout.visibility = View.GONE
					binding.caption.visibility = View.VISIBLE
					binding.animation.visibility = View.VISIBLE
					binding.subtitle.visibility = View.VISIBLE
				}

				Status.PARTIAL_SUCCESS,
				Status.SUCCESS -> {
					result.data?.let { model ->
						startReceiptUpload(mimeType, model)
					}
				}

				Status.ERROR -> {
					val errorMessage = getString(SlotConstants.common_attachNotSupported_title) +
							ErrorMessages.formatErrorFromModel(result, context, true)
					showError(errorMessage)
				}

				else -> {}
			}
		}
	}

	/**
	 * The action button is rebound on every error, so a retry repeats the type and size checks and
	 * the pre-sign request.
	 */
	private fun showError(errorMessage: String, iconRes: Int = IconAttrs.ic_status_error) {
		val icon = ThemeUtils.INSTANCE.getAttrResId(requireContext(), iconRes)

		binding.caption.visibility = View.GONE
		binding.animation.visibility = View.GONE
		binding.subtitle.visibility = View.GONE
		binding.contentLayout.visibility = View.VISIBLE
		binding.title.text = errorMessage
		binding.icon.setImageResource(icon)

		binding.actionButton.setOnClickListener {
			prepareUpload()
		}

	}

	/**
	 * Removes both the cache file named by the upload state and the fixed attachment path.
	 */
	private fun saveReceiptFile(filePath: String) {
		ImageFileHelper.INSTANCE.deleteCacheFile(requireContext(), filePath)
		ImageFileHelper.INSTANCE.deleteCacheFile(requireContext(), FILE_PATH_ATTACHMENT)

		PopUpPresenter.showInFragment(
				this,
				SnackBarData(
						message = getString(SlotConstants.common_SavedReceipt_title),
						length = -2,
						positiveButton = TextParcel(getString(SlotConstants.common_button_close)),
				),
				DialogConfig(),
		)
	}

	/**
	 * Binding and contentResolver are set and the state observer is attached before prepareUpload
	 * starts the request. The close button and back press both defer to viewModel.retry rather
	 * than navigating here.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = LottieFormBinding.bind(view)
		contentResolver = requireActivity().contentResolver
		binding.closeButton.setOnClickListener {
			viewModel.retry()
		}

		requireActivity().onBackPressedDispatcher.addCallback(
				viewLifecycleOwner) {
			viewModel.retry()
		}

		observeUploadState()
		prepareUpload()
	}


	companion object {
		private const val KEY_RECEIPT_UPDATE_PAIR_URL_AND_STATUS = "key_receipt_update_pair_url_and_status"
		/**
		 * Relative to the cache directory used by ImageFileHelper.deleteCacheFile.
		 */
		private const val FILE_PATH_ATTACHMENT = "images/receipt_attachment.jpg"
	}


}
