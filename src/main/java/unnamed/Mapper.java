/*
 * Maps one Object to another through apply.
 */
package unnamed;

public interface Mapper {
    Object apply(Object obj);
}
