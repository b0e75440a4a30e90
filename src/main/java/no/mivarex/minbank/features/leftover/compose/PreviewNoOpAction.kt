/*
 * A no-op () -> Unit for previews; invoke calls the empty noOp.
 */
package no.mivarex.minbank.features.leftover.compose

internal object PreviewNoOpAction : () -> Unit {

    override fun invoke() {
        noOp()
    }

    fun noOp() {
    }
}
