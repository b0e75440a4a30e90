/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package no.mivarex.minbank.common.util;

public abstract class BaseUtils {
}
