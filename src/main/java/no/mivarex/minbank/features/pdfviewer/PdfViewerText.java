package no.mivarex.minbank.features.pdfviewer;

import lookup.ArgumentsLookup;

import provider.ArgumentsProvider;

public abstract class PdfViewerText implements ArgumentsProvider {
    /**
     * This is the key from PdfViewerConstants, checked by ArgumentsLookup and cast to String.
     */
    public static String getText() {
        return (String) ArgumentsLookup.checkNotNull(PdfViewerConstants.getKey());
    }
}
