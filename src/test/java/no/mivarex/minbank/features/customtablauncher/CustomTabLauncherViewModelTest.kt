/*
 * Builds CustomTabLauncherViewModel from a saved state holding the deep-link intent that
 * navigation stores, then feeds it load statuses. A SUCCESS must leave the state Idle, and an
 * ERROR must move it to Failed.
 */
package no.mivarex.minbank.features.customtablauncher

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.navigation.CustomTabLauncherNavArgs
import no.mivarex.common.data.repository.core.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in page's load result sets the launcher's state: an opened page is not shown as failed, a failed one is. */
@RunWith(RobolectricTestRunner::class)
class CustomTabLauncherViewModelTest {
    @Test
    fun anOpenedPageIsNotAFailure() {
        val link = CustomTabLauncherNavArgs("https://bank.example/page", true).resolve("https://app/custom-tab")
        // The key is the one the Navigation component uses for the deep-link intent, so the view
        // model finds its arguments as it would after a real navigation.
        val viewModel = CustomTabLauncherViewModel(
            SavedStateHandle(mapOf("android-support-nav:controller:deepLinkIntent" to Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        )

        viewModel.updateStatus(Status.SUCCESS)
        assertEquals(CustomTabLauncherEvent.Idle.INSTANCE, viewModel.uiState.value)
        // The same view model moves from Idle to Failed, so an earlier success must not block a
        // later failure.
        viewModel.updateStatus(Status.ERROR)
        assertEquals(CustomTabLauncherEvent.Failed.INSTANCE, viewModel.uiState.value)
    }
}
