/*
 * Holds one shared integer constant, zero, for carousel code.
 */
package no.mivarex.minbank.common.view.epoxy;

public abstract class CarouselDefaults {

    public static final int DEFAULT_FLAG = 0;

}
