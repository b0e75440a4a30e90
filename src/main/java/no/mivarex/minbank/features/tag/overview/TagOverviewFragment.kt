/*
 * Shows a Compose-based tag overview screen inside a fragment and links its callbacks to the view
 * model. onCreateView builds a ComposeView that renders uiState and starts collecting the view
 * model's event flow, which it turns into navigation. onResume asks the view model to load tags
 * again each time the fragment comes back to the foreground.
 */
package no.mivarex.minbank.features.tag.overview

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.tags.TagAction
import app.transactiondetails.tags.TagItem
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.tag.overview.compose.TagOverviewScreen
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import androidx.navigation.Navigation

class TagOverviewFragment : TagOverviewBaseFragment() {
    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: TagOverviewViewModel by viewModels()

    // Navigates in response to the events sent by the view model.
    private suspend fun collectEvents() {
        // collect suspends for as long as its coroutine lives; here that is the LaunchedEffect
        // scope, so collection stops when this content leaves composition.
        viewModel.eventFlow.collect {
            when (it) {
                is TagAction.TagClicked -> {
                    // The tapped tag's name is the argument for the details destination.
                    val action = MinbankNavDirections.tagDetails(it.tagName)
                    this.findNavController().navigate(action)
                }

                // Matched by equality with the singleton; any event that matches no branch is
                // ignored.
                TagAction.ResetTags.INSTANCE -> {
                    this.findNavController().navigateUp()
                }

                TagAction.RefreshTags.INSTANCE -> {
                    // Opens the account filter with both arguments null.
                    val action = MinbankNavDirections.accountFilter(null, null)
                    this.findNavController().navigate(action)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).also { view ->

        view.setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                val viewState by viewModel.uiState.collectAsState()
                // The Unit key starts the collector once on entering composition, so
                // recompositions caused by new viewState values do not restart it.
                LaunchedEffect(Unit) {
                    collectEvents()
                }
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = stringResource(id = SlotConstants.tagOverviewTitle),
                            primaryNavIcon = painterResource(id = AttributeIdsF.iconBack),
                            onPrimaryNavClick = {
                                Navigation.findNavController(view)
                                    .navigateUp()
                            }
                        )
                    }
                ) { contentPadding ->
                    TagOverviewScreen(
                        viewState,
                        { text ->
                            viewModel.selectTag(TagItem(text))
                        },
                        {
                            // Passes the screen's value on together with the true flag.
                            viewModel.loadTags(it, true)
                        },
                        {
                            viewModel.reloadTags()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the details or filter screens reloads the tags.
        viewModel.loadTags()
    }
}
