/*
 * Screen base that forwards its layout id to BaseToolbarFragment with Flow.FORMS fixed.
 */
package app.flow.screens;

import no.mivarex.eufemia.library.Flow;

public abstract class FormsFlowScreen extends BaseToolbarFragment {
    public FormsFlowScreen(int contentLayoutId) {
        super(contentLayoutId, Flow.FORMS);
    }
}
