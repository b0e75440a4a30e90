/*
 * A no-op () -> Unit for previews; invoke calls the empty noOp.
 */
package no.mivarex.minbank.features.leftover.compose

internal object PreviewNoOpThirdAction : () -> Unit {

    override fun invoke() {
        noOp()
    }

    fun noOp() {
    }
}
