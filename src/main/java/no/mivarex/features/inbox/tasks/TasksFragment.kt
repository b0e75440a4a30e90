/*
 * Hosts the tasks screen in a themed Compose view, feeding it the unsigned-tasks state from the
 * view model and turning its events into navigation or reloads. The toolbar icon and opening a
 * task both go through the injected navigator. Refreshing asks the view model to load tasks,
 * passing true.
 */
package no.mivarex.features.inbox.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.CustomTabLauncherNavArgs
import app.navigation.Navigation
import javax.inject.Inject
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

class TasksFragment : TasksFragmentBase() {

    private val viewModel: TasksViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    /**
     * Wraps the task id, with false, in custom-tab launcher arguments and sends them as a fragment
     * navigation whose second argument is null.
     */
    private fun navigateToTask(taskId: String) {
        navigator.navigate(
            Navigation.FragmentNavigation(
                CustomTabLauncherNavArgs(
                    taskId,
                    false
                ),
                null
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // collectAsState recomposes the screen on each new uiState value, and only its
                    // unsigned-tasks part is passed on.
                    TasksScreen(
                        unsignedTasksUiState = viewModel.uiState.collectAsState().value.unsignedTasksUiState,
                        onToolbarPrimaryIconClick = {
                            navigator.navigateBack()
                        },
                        onReadAndSignClick = { navigateToTask(it) },
                        onRefresh = { viewModel.loadTasks(true) }
                    )
                }
            }
        }
    }
}
