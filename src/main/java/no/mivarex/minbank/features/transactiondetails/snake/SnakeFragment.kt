/*
 * Hosts a Compose snake screen in a fragment and wires its buttons to a fragment-scoped view
 * model. The screen redraws from the view model's uiState, while a separate effect collects its
 * events, so leaving the screen is driven by the view model.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers

class SnakeFragment : SnakeFragmentBase() {

    /**
     * viewModels() scopes this to the fragment, so the screen and the event listener share one
     * instance that outlives recompositions.
     */
    private val viewModel: SnakeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SnakeScreen(
                    uiState = viewModel.uiState.collectAsState().value,
                    startClicked = viewModel::startGame,
                    upClicked = { viewModel.moveUp() },
                    downClicked = { viewModel.moveDown() },
                    leftClicked = { viewModel.moveLeft() },
                    rightClicked = { viewModel.moveRight() },
                    onBackClicked = viewModel::awaitStart,
                )
                // Calling it inside setContent ties the event collection to the composition, so it
                // stops when the view is disposed.
                ListenToEvents()
            }
        }
    }

    @Composable
    private fun ListenToEvents() {
        // Both keys are constants, so the collector starts once on entering composition and
        // recomposition never restarts it.
        LaunchedEffect("init", Dispatchers.Main.immediate) {
            viewModel.events
                .collect { event ->
                    if (event == SnakeViewModel.BottomBarState.Start) {
                        // Only Start leaves this screen by popping the back stack; other
                        // events are ignored here.
                        findNavController().popBackStack()
                    }
                }
        }
    }
}
