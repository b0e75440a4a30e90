package no.mivarex.minbank.debugger.fragments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Each lambda here is created once when the object is first used, and every caller shares that
 * instance.
 */
object ComposableSingletonsSSOConfigFragmentKt {

    // List item that only adds empty space
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dp(40f)))
    }

    // SSO config screen shown with a fixed state and a no-op callback
    val ssoConfigScreenContent: @Composable () -> Unit = {
        SSOConfigScreen(BooleanValue(true), {})
    }
}
