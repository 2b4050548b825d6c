/*
 * Three audience kinds, with one shared QrProfileHelper created when the enum loads.
 */
package unnamed;

public enum AudienceType {
    COHORT,
    FLAG,
    PERSON;

    public static final QrProfileHelper helper = new QrProfileHelper(24);
}
