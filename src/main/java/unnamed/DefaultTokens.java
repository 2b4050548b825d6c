/*
 * Holds two shared fq0 instances, each constructed with the argument 22.
 */
package unnamed;

public abstract class DefaultTokens {
    public static final fq0 primaryTokens = new fq0(22);
    public static final fq0 secondaryTokens = new fq0(22);
}
