/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package app.flow.screens;

public abstract class NoOp {
    public static void doNothing() {
    }
}
