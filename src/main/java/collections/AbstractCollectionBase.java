package collections;

import java.util.Collection;

import xe.a_2;

/**
 * Abstract with no members; every Collection method is left to subclasses.
 */
public abstract class AbstractCollectionBase implements Collection, a_2 {

}
