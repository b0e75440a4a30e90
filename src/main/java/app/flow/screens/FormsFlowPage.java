/*
 * Page base that forwards its layout id to BaseToolbarFragment with Flow.FORMS fixed.
 */
package app.flow.screens;

import no.mivarex.eufemia.library.Flow;

public abstract class FormsFlowPage extends BaseToolbarFragment {
    public FormsFlowPage(int contentLayoutId) {
        super(contentLayoutId, Flow.FORMS);
    }
}
