/*
 * A no-op () -> Unit for previews; invoke calls the empty noOp.
 */
package no.mivarex.minbank.features.leftover.compose

internal object PreviewNoOpSecondAction : () -> Unit {

    override fun invoke() {
        noOp()
    }

    fun noOp() {
    }
}
