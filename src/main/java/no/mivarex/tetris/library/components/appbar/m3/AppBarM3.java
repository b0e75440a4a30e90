/*
 * Declares an abstract class with no members, so it carries no state or behaviour of its own.
 */
package no.mivarex.tetris.library.components.appbar.m3;

public abstract class AppBarM3 {
}
