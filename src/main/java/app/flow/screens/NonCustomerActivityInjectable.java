/*
 * Declares one method that receives a NonCustomerActivity to inject into.
 */
package app.flow.screens;

import no.mivarex.minbank.NonCustomerActivity;

public interface NonCustomerActivityInjectable {
    void injectInto(NonCustomerActivity nonCustomerActivity);
}
