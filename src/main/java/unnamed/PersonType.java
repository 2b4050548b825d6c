/*
 * Defines three person kinds, plus one shared EnvelopeParser constructed with 18.
 */
package unnamed;

public enum PersonType {
  COHORT,
  FLAG,
  PERSON;
  
  public static final EnvelopeParser TYPE_INFO = new EnvelopeParser(18);
  
  private PersonType() {}
}
