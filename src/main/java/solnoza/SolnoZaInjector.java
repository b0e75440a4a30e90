package solnoza;

import no.mivarex.minbank.features.solnoza.SolnoZaFragment;

/**
 * Declares the injection entry point for SolnoZaFragment. Components implementing it
 * fill the fragment's fields.
 */
public interface SolnoZaInjector {
    void inject(SolnoZaFragment solnoZaFragment);
}
