/*
 * Holds shared composable lambdas. Four empty lambdas serve as the default slot contents for the
 * m3 EufemiaScaffold. A fifth is a sample text body, and the last renders that body inside the
 * parent package's EufemiaScaffold at full size.
 */
package no.mivarex.eufemia.compose.components.scaffold.m3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.components.scaffold.EufemiaScaffold
import no.mivarex.eufemia.compose.theming.EufemiaTheme

object ComposableSingletonsEufemiaScaffoldKt {
    /**
     * Emits nothing, so a slot left at this default takes no visible space; lambda2 to lambda4 are
     * the same.
     */
    val lambda1: @Composable() () -> Unit = @Composable {
    }

    val lambda2: @Composable() () -> Unit = @Composable {
    }

    val lambda3: @Composable() () -> Unit = @Composable {
    }

    val lambda4: @Composable() () -> Unit = @Composable {
    }

    /**
     * The PaddingValues argument is ignored, so the text is not inset for any top or bottom bar.
     */
    val lambda5: @Composable() (PaddingValues) -> Unit = @Composable { it ->
        Text(
            text = "Some Text inside a Scaffold",
            color = EufemiaTheme.colors.textColor()
        )
    }

    // Uses the scaffold from the parent package, not the m3 one
    val lambda6: @Composable() () -> Unit = @Composable {
        EufemiaScaffold(
            modifier = Modifier.fillMaxSize(),
            content = lambda5
        )
    }
}
