/*
 * Enum of 30 comparison operators, starting with UNKNOWN, with negated pairs such as IS_SET and
 * IS_NOT_SET and a SEMVER_ family. Ordinals follow declaration order, so inserting a constant
 * shifts every later ordinal.
 */
package unnamed;

public enum ComparisonOperator {
   UNKNOWN,
   EXACT,
   IS_NOT,
   IS_SET,
   IS_NOT_SET,
   ICONTAINS,
   NOT_ICONTAINS,
   STARTS_WITH,
   NOT_STARTS_WITH,
   ENDS_WITH,
   NOT_ENDS_WITH,
   REGEX,
   NOT_REGEX,
   IN,
   GT,
   GTE,
   LT,
   LTE,
   IS_DATE_BEFORE,
   IS_DATE_AFTER,
   FLAG_EVALUATES_TO,
   SEMVER_EQ,
   SEMVER_NEQ,
   SEMVER_GT,
   SEMVER_GTE,
   SEMVER_LT,
   SEMVER_LTE,
   SEMVER_TILDE,
   SEMVER_CARET,
   SEMVER_WILDCARD;

   public static final Pricing lookup = new Pricing(18);

   private ComparisonOperator() {
   }
}
