/*
 * Shows a PDF file on a screen with a top bar and a body that switches between a spinner, an error
 * poster with retry, and a scrolling list of pages, depending on PdfViewerState. PdfViewerScreen
 * builds the scaffold and passes the state to PdfViewerScreenContent, which hands the file Uri to
 * PdfViewer once the state is Success. PdfViewer opens a PdfRenderer on the IO dispatcher and
 * renders each composed page into a bitmap sized to the available width. It shows each page
 * through a Coil image request and reuses bitmaps already in Coil's memory cache. A shared Mutex
 * keeps page rendering and closing of the renderer from overlapping, since both use the same
 * PdfRenderer.
 */
package no.mivarex.minbank.features.pdfviewer

import accessibility.AccessibilityLabels
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toFile
import androidx.core.net.toUri
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import resources.Res
import design.Theme
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import log.Logger
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.minbank.common.util.ImageFileHelper
import no.mivarex.minbank.common.util.StringResIds
import no.mivarex.minbank.common.util.ToggleState
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.scaffold.Scaffold
import strings.StringLookup

/**
 * Stateless entry point that passes every callback straight through; dispatcherIO is only used
 * further down, for opening and rendering the PDF.
 */
@Composable
fun PdfViewerScreen(
    uiState: PdfViewerState,
    onToolbarPrimaryIconClick: () -> Unit,
    onShareButtonClick: () -> Unit,
    onRetryClick: () -> Unit,
    dispatcherIO: CoroutineDispatcher,
) {
    val scaffoldState = rememberScaffoldState()
    val title = uiState.toolbarTitle
    // Only a Success state can enable sharing. For Loading and Failed this is false, so both the
    // share icon and its click handler are null and no secondary action appears.
    val isShareEnabled = (uiState as? PdfViewerState.Success)?.isShareEnabled ?: false

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        topBar = {
            TopAppBar(
                title = title,
                modifier = Modifier
                    .navigationBarsPadding()
                    .testTag("PdfViewerTestTags_header_tag"),
                primaryNavIcon = painterResource(Theme.Icon.Cross),
                primaryNavContentDescription = stringResource(AccessibilityLabels.close),
                secondaryNavIcon = if (isShareEnabled) painterResource(Theme.Icon.Share) else null,
                onPrimaryNavClick = onToolbarPrimaryIconClick,
                onSecondaryNavClick = if (isShareEnabled) onShareButtonClick else null,
            )
        },
        snackbarHost = {},
        content = { paddingValues ->
            PdfViewerScreenContent(
                uiState = uiState,
                dispatcherIO = dispatcherIO,
                paddingValues = paddingValues,
                onRetryClick = onRetryClick,
            )
        },
    )
}

@Composable
private fun PdfViewerScreenContent(
    uiState: PdfViewerState,
    dispatcherIO: CoroutineDispatcher,
    paddingValues: PaddingValues,
    onRetryClick: () -> Unit,
) {
    // Chooses the body by state type; the Loading and Failed branches ignore dispatcherIO, which
    // only matters once a Uri is available.
    when (uiState) {
        is PdfViewerState.Loading -> {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(EufemiaTheme.colors.background)
                    .testTag("PdfViewerTestTags_loading"),
            ) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }

        is PdfViewerState.Failed -> {
            Box(
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // An errorCode is appended in parentheses, so "42" gives the message followed by
                // "(42)"; a null code appends nothing because orEmpty turns the null into an empty
                // string.
                ErrorPoster(
                    title = stringResource(Res.label.pdfViewerErrorTitle),
                    message = stringResource(Res.label.pdfViewerErrorMessage) +
                        uiState.errorCode?.let { "($it)" }.orEmpty(),
                    modifier = Modifier.testTag("PdfViewerTestTags_errorPoster"),
                    detail = stringResource(Res.label.pdfViewerProceedSolution),
                    listener = onRetryClick,
                )
            }
        }

        is PdfViewerState.Success -> {
            // Only the Uri from the state reaches the viewer, and a different Uri reopens the
            // renderer because produceState is keyed on it.
            PdfViewer(
                modifier = Modifier
                    .padding(paddingValues)
                    .testTag("PdfViewerTestTags_pdfViewer"),
                uri = uiState.uri,
                dispatcherIO = dispatcherIO,
            )
        }
    }
}

/**
 * Expects a file Uri because toFile is used on it, and lays out one list item per page of the
 * opened document.
 */
@Composable
private fun PdfViewer(
    uri: Uri,
    dispatcherIO: CoroutineDispatcher,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
) {
    // One scope opens and closes the PDF renderer, the other renders the page bitmaps.
    val scopeOpeningPdf = rememberCoroutineScope()
    val scopeRenderingBitmaps = rememberCoroutineScope()
    // Keeps page rendering and closing of the renderer from running at the same time.
    val mutex = remember { Mutex() }

    // Stays null until the renderer opens, and stays null if opening fails, which keeps pageCount
    // at 0 and the list empty. A new uri disposes the old producer, closing its renderer, and
    // opens a new one.
    val renderer = produceState<PdfRenderer?>(initialValue = null, uri) {
        scopeOpeningPdf.launch(dispatcherIO) {
            val fileDescriptor = try {
                // toFile throws for schemes other than file, and the catch turns that into a log
                // entry and an empty viewer.
                ParcelFileDescriptor.open(uri.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
            } catch (e: Exception) {
                Logger.log("Could not open PDF $uri")
                return@launch
            }
            try {
                // On success the renderer takes over the descriptor and closes it when it is
                // closed itself, so only the failure path closes the descriptor here.
                value = PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                Logger.log("Could not read PDF $uri")
                fileDescriptor.close()
            }
        }

        awaitDispose {
            // Reads the renderer at dispose time, so the launched coroutine closes exactly the
            // instance this producer opened.
            val currentRenderer = value
            CoroutineScope(dispatcherIO).launch {
                // Takes the same lock as page rendering, so closing waits for any page that is
                // currently being drawn.
                mutex.withLock {
                    currentRenderer?.close()
                    // No rendering operations should be performed on an already closed renderer. However,
                    // `awaitDispose` cannot suspend execution, so it cannot wait for current rendering
                    // operations to complete. Therefore, errors are handled in the rendering coroutines.
                }
            }
        }
    }

    // Recomputed when renderer.value changes; it is 0 while loading and after a failure.
    val pageCount = remember(renderer.value) { derivedStateOf { renderer.value?.pageCount ?: 0 } }

    // Supplies maxWidth for sizing the bitmaps. For example, 360.dp at density 3 gives pageWidth
    // 1080 px, and pageHeight is 1080 × 1.41421… truncated to 1527 px.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Density is used to get an accurate pixel width for the rendered bitmap to avoid blurriness, as the
        // LazyColumn provides a Dp value for its width.
        val pageWidth = with(LocalDensity.current) { maxWidth.toPx().toInt() }
        // Assumes A4 paper format and calculates the height based on the width.
        val pageHeight = (pageWidth * sqrt(2F)).toInt()
        // Coil's loader from the context, whose memory cache is read before rendering and is used
        // by the request in the image branch.
        val imageLoader = LocalContext.current.imageLoader

        LazyColumn(verticalArrangement = verticalArrangement) {
            // Keys combine the Uri and the page index, so each page of each document gets its own
            // item identity.
            items(count = pageCount.value, key = { index -> "$uri${StringLookup.a(3125)}$index" }) { index ->
                val context = LocalContext.current
                // The same Uri-and-index key serves the cache lookup below and the request's
                // memoryCacheKey.
                val cacheKey = "${uri}-${index}"
                // A cache hit starts the item with a bitmap and skips rendering, while a miss
                // starts with null and runs the effect below. With no remember keys, the value
                // lives as long as this item's key stays composed.
                val bitmap = remember {
                    mutableStateOf<Bitmap?>(
                        imageLoader.memoryCache?.get(MemoryCache.Key(cacheKey))?.bitmap,
                    )
                }

                // Once the render sets the bitmap, recomposition takes the else branch. The effect
                // then leaves composition, and its onDispose cancels the job, which has already
                // finished.
                if (bitmap.value == null) {
                    DisposableEffect(uri, index) {
                        // Launched in the screen-wide scope rather than the effect's own, so the
                        // job is cancelled only by onDispose, when the item leaves composition or
                        // uri or index change.
                        val renderingJob = scopeRenderingBitmaps.launch(dispatcherIO) {
                            val pageBitmap =
                                Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
                            // PdfRenderer allows only one open page at a time, and the lock also
                            // orders this work against close, so items render one after another.
                            mutex.withLock {
                                Logger.log("Loading PDF $uri - page $index/${pageCount.value}")
                                // Skips rendering if the item was disposed while this coroutine
                                // waited for the lock.
                                if (!coroutineContext.isActive) return@launch
                                try {
                                    // Nothing is drawn when renderer is null. use closes the page
                                    // before the lock is released, and the null transform and clip
                                    // make the page fit the whole bitmap.
                                    renderer.value?.openPage(index)?.use { page ->
                                        page.render(
                                            pageBitmap,
                                            null,
                                            null,
                                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Failures, such as the renderer having been closed in the
                                    // meantime, leave the bitmap null, so the item shows nothing.
                                    return@launch
                                }
                            }
                            // Writing the state from the IO coroutine triggers recomposition of
                            // this item into the image branch.
                            bitmap.value = pageBitmap
                        }

                        onDispose { renderingJob.cancel() }
                    }
                } else {
                    // Wraps the rendered or cached bitmap in a request carrying the cache key, so
                    // Coil can keep the result under that key for the lookup above when the item
                    // is composed again.
                    val imageRequest = ImageRequest.Builder(context)
                        .size(pageWidth, pageHeight)
                        .memoryCacheKey(MemoryCache.Key(cacheKey))
                        .data(bitmap.value)
                        .build()

                    // aspectRatio 1/√2 ≈ 0.707 gives the image box the same A4 proportions as the
                    // bitmap. The description is 1-based, so index 0 of a 5-page file reads with
                    // "1" and "5".
                    Image(
                        painter = rememberAsyncImagePainter(model = imageRequest),
                        contentDescription = stringResource(
                            StringResIds.pdfViewerPageDescription,
                            (index + 1).toString(),
                            pageCount.value.toString(),
                        ),
                        modifier = Modifier
                            .background(Color.White)
                            .aspectRatio(1f / sqrt(2F))
                            .fillMaxWidth(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

/**
 * Copies a bundled sample PDF into a temp file and shows the full screen once the copy is done.
 */
@Composable
@Preview
private fun PdfViewerPreview() {
    val context = LocalContext.current.applicationContext
    val pdfViewerState by produceState<PdfViewerState>(
        initialValue = PdfViewerState.Loading("Loading pdf..."),
    ) {
        withContext(Dispatchers.IO) {
            val inputStream = context.resources.openRawResource(R.raw.sample_pdf)

            val tempFile = ImageFileHelper.INSTANCE.createTempFile2(
                context,
                "temp",
                ".pdf",
                ToggleState.Off,
            )
            val tempFileUri = tempFile.toUri()
            // When no output stream is returned, nothing is copied but Success is still set below.
            context.contentResolver.openOutputStream(tempFileUri)?.use { outputStream ->
                inputStream.use { it.copyTo(outputStream) }
            }

            // Set inside the IO block only after the copy has finished, so the viewer opens the
            // completed file.
            value = PdfViewerState.Success(
                tempFileUri,
                "Sample pdf",
                true,
            )
        }
    }

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.SAGA,
    ) {
        PdfViewerScreen(
            uiState = pdfViewerState,
            dispatcherIO = Dispatchers.IO,
            onToolbarPrimaryIconClick = {},
            onShareButtonClick = {},
            onRetryClick = {},
        )
    }
}

/**
 * Shows only the content area in its Loading state, without a scaffold or top bar.
 */
@Composable
@Preview(name = "Loading")
private fun PdfViewerLoadingPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.SAGA,
    ) {
        PdfViewerScreenContent(
            uiState = PdfViewerState.Loading(""),
            dispatcherIO = Dispatchers.IO,
            paddingValues = PaddingValues(),
            onRetryClick = {},
        )
    }
}

/**
 * Uses a null errorCode, so the error message appears without a code suffix.
 */
@Composable
@Preview(name = "Failed to load pdf")
private fun PdfViewerFailedPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        PdfViewerScreenContent(
            uiState = PdfViewerState.Failed("", null),
            dispatcherIO = Dispatchers.IO,
            paddingValues = PaddingValues(),
            onRetryClick = {},
        )
    }
}
