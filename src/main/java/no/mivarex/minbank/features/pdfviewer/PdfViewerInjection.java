/*
 * setDependency stores the given IoDispatcher in the fragment's dispatcher field and overwrites
 * any earlier value.
 */
package no.mivarex.minbank.features.pdfviewer;

import dispatchers.IoDispatcher;

public abstract class PdfViewerInjection {
    public static void setDependency(PdfViewerFragment fragment, IoDispatcher ioDispatcher) {
        fragment.dispatcher = ioDispatcher;
    }
}
