/*
 * Writes the given environment provider into the DebugActivity's environmentProvider field from
 * outside the activity.
 */
package app.debugger;

import environment.EnvironmentProvider;

/**
 * Injects the environment provider into DebugActivity.
 */
public abstract class DebugActivityBinder {

    public static void bind(no.mivarex.minbank.debugger.DebugActivity inst, EnvironmentProvider environmentProvider) {
        inst.environmentProvider = environmentProvider;
    }
}
