/*
 * Offers two choices, SURFACE_VIEW and TEXTURE_VIEW, with no other data attached.
 */
package unnamed;

/**
 * Define which kind of implementation is used.
 */
public enum ViewImplementation {
    SURFACE_VIEW, TEXTURE_VIEW;
}
