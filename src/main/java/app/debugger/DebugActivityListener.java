/*
 * Callback interface with one method that receives a DebugActivity instance.
 */
package app.debugger;

public interface DebugActivityListener {
    void onDebugActivity(no.mivarex.minbank.debugger.DebugActivity debugActivity);
}
