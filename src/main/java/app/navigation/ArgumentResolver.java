/*
 * Declares a one-method contract that maps one string to another.
 */
package app.navigation;

public interface ArgumentResolver {
    String resolve(String str);
}
