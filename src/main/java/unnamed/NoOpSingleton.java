/*
 * Single shared instance of a BaseState subclass with no members of its own.
 */
package unnamed;

public final class NoOpSingleton extends BaseState
{
    public static final NoOpSingleton INSTANCE;
    
    static {
        INSTANCE = new NoOpSingleton();
    }
}
