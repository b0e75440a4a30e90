/*
 * Declares an abstract class with no members, which cannot be instantiated directly.
 */
package app.flow.screens;

public abstract class ReservedSlotA {}
