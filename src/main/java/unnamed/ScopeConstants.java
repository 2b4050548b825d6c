/*
 * Holds three fixed hk2 constants under the names primary, secondary and tertiary.
 */
package unnamed;

public abstract class ScopeConstants {
    public static final hk2 primary = hk2.e0;
    public static final hk2 secondary = hk2.c0;
    public static final hk2 tertiary = hk2.b0;
}
