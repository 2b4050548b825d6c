/*
 * Three discard states: pass everything through, discard after the next sample metadata, or
 * discard.
 */
package unnamed;

public enum DiscardPolicy {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING
}
