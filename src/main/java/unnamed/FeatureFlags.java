/*
 * Holds seven mutable boolean flags, each false until assigned, with no logic of its own.
 */
package unnamed;

public final class FeatureFlags {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public boolean flagFive;
    public boolean flagSix;
    public boolean flagSeven;
}
