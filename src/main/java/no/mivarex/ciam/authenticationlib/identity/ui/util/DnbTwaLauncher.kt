/*
 * The outer class has no state or behavior; it only holds a nested one-constant enum.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.util

class DnbTwaLauncher {
    enum class TwaLauncherState {
        COMPLETION,
    }
}
