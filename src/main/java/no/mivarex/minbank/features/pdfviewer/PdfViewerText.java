/*
 * Returns PdfViewerConstants.getKey() passed through Dagger's checkNotNullFromProvides, which
 * throws if the value is null.
 */
package no.mivarex.minbank.features.pdfviewer;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PdfViewerText implements Factory {
    public static String getText() {
        return Preconditions.checkNotNullFromProvides(PdfViewerConstants.getKey());
    }
}
