/*
 * Screen base that forwards its layout id to BaseToolbarFragment with Flow.STANDARD fixed.
 */
package app.flow.screens;

import no.mivarex.eufemia.library.Flow;

public abstract class StandardFlowScreen extends BaseToolbarFragment {
    public StandardFlowScreen(int contentLayoutId) {
        super(contentLayoutId, Flow.STANDARD);
    }

}
