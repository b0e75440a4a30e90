package identity.errors

/**
 * Kotlin entry to [ControlledViewModel.runControlled]: the block is a suspend lambda, which the Java
 * method receives as the function it compiles to and hands to its ControlledRunner.
 */
fun ControlledViewModel.launchControlled(block: suspend () -> Unit) {
    runControlled(block as Function1<*, *>)
}
