/*
 * Models a toggle as either off or toggled with an enabled flag.
 */
package no.mivarex.minbank.common.util

sealed class ToggleState {
    object Off: ToggleState()
    class Toggled(val enabled: Boolean): ToggleState()
}
