/*
 * Injection contract that injectOnce casts the fragment's generated component to.
 */
package no.mivarex.minbank.features.pdfviewer;

public interface PdfViewerInjector {
    void injectFragment(PdfViewerFragment fragment);
}
