/*
 * Four presence states: present or absent, each also with an optional variant.
 */
package unnamed;

public enum Presence {
    PRESENT,
    ABSENT,
    PRESENT_OPTIONAL,
    ABSENT_OPTIONAL;

    Presence() {}
}
