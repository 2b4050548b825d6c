package unnamed;

/**
 * The mascot's mood (its look), which DispatchAction's face painter tells apart by type:
 * WorriedExpression, CuriousLookConfig and the other looks implement it.
 */
public interface WorriedLook {
}
