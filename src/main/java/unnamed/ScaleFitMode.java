/*
 * The two scaling choices, ZOOM and FIT.
 */
package unnamed;

public enum ScaleFitMode {
    ZOOM,
    FIT
}
