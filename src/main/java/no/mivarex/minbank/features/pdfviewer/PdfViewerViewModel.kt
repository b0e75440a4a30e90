/*
 * Holds the state of a PDF viewer screen. It loads the document through PdfFileService and exposes
 * the result as a StateFlow, and it sends one-off share and back events through a channel. Screen
 * arguments come from the SavedStateHandle. Loading starts as soon as the view model is built, and
 * each reload runs the same path again.
 */
package no.mivarex.minbank.features.pdfviewer

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import logging.logScreen
import pdf.viewer.PdfViewerArgs
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import status.Resource

internal class PdfViewerViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val pdfFileService: PdfFileService,
    private val stateHandle: SavedStateHandle,
    private val multilogger: AnalyticsLogger
) : ViewModel() {
    /**
     * Remembers the last loaded file so sharing can use it, and it stays null until a load
     * succeeds.
     */
    private var pdfUri: Uri? = null

    /**
     * Parses the saved state again on every read, and each of the properties below reads it
     * through this getter.
     */
    val args get() = PdfViewerArgs.fromSavedState(stateHandle)
    private val pdfUrl: String get() = args.pdfUrl
    private val shareEnabled get() = args.shareEnabled
    private val toolbarTitle get() = args.toolbarTitle

    private val mutableState = MutableStateFlow<PdfViewerState>(PdfViewerState.Loading(toolbarTitle))
    val state: StateFlow<PdfViewerState> = mutableState

    /**
     * Buffered, so sending usually does not suspend, and events sent while nothing is collecting
     * wait until they are collected. Because of receiveAsFlow, each event goes to only one
     * collector.
     */
    private val channel = Channel<PdfViewerEvent>(Channel.BUFFERED)
    val events = channel.receiveAsFlow()

    init {
        load()
    }

    /**
     * Each call launches a new coroutine, and loads started earlier keep running.
     */
    private fun load() {
        viewModelScope.launch(dispatcherIo) {
            flow {
                // Emitting loading first sets the state back to Loading on a reload, for example
                // from Failed to Loading to Success.
                emit(status.Resource.loading())
                emit(pdfFileService.loadPdf(pdfUrl))
            }
                .flowOn(dispatcherIo)
                .collect { resource ->
                    val newState = when (resource.status) {
                        Status.SUCCESS -> {
                            // Is overwritten even when the data is null, so a success without a
                            // Uri turns off sharing and shows Failed with no message.
                            pdfUri = resource.data
                            pdfUri?.let {
                                PdfViewerState.Success(
                                    it,
                                    toolbarTitle,
                                    shareEnabled
                                )
                            } ?: PdfViewerState.Failed(
                                toolbarTitle,
                                null
                            )
                        }

                        // The message may be null when the error carries none.
                        Status.ERROR -> PdfViewerState.Failed(
                            toolbarTitle,
                            resource.error?.message
                        )

                        else -> {
                            PdfViewerState.Loading(
                                toolbarTitle
                            )
                        }
                    }
                    mutableState.value = newState
                }
        }
    }

    fun logActionLinkClick() {
        args.shareEventLabel?.let { eventLabel ->
            multilogger.logAnalyticEvent(
                eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_ACTION_LINK,
                primaryText = eventLabel,
            )
        }
    }

    fun reload() = load()

    fun logScreenView() {
        // When no screen name is given, the class name "PdfViewerViewModel" is logged instead.
        multilogger.logScreen(args.screenName ?: PdfViewerViewModel::class.java.simpleName)
    }

    fun onShareClicked() {
        // Does nothing until a load has produced a Uri.
        pdfUri?.let {
            viewModelScope.launch(dispatcherIo) {
                channel.send(PdfViewerEvent.SharePdfEvent(it))
            }
        }
    }

    fun onBackClicked() {
        viewModelScope.launch(dispatcherIo) {
            channel.send(PdfViewerEvent.NavigateBack)
        }
    }

    sealed interface PdfViewerEvent {
        class SharePdfEvent(val uri: Uri) : PdfViewerEvent
        object NavigateBack : PdfViewerEvent
    }
}
