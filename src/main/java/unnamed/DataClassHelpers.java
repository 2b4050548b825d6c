package unnamed;

/**
 * The data classes' equals/hashCode/toString pieces that the compiler outlined: a hash step is
 * (hash + value.hashCode()) * multiplier, a text step appends a value and the next label.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    private static int step(int hash, int valueHash, int multiplier) {
        return (hash + valueHash) * multiplier;
    }

    private static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /** A model's failed check (Kotlin's check/error): IllegalStateException with the model's code. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over an enum that matched none of its branches. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static int accumulate(int hash, int multiplier, Object value) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int addLongHash(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static String appendAndBuild(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder appendBooleans(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next);
    }

    public static StringBuilder appendField(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next);
    }

    public static String appendIntAndFinish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder appendIntPair(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next);
    }

    public static StringBuilder appendLabeled(StringBuilder builder, String label, Object a, String next, Object b) {
        return builder.append(label).append(a).append(next).append(b);
    }

    public static StringBuilder appendLong(StringBuilder builder, String label, long value, String next) {
        return builder.append(label).append(value).append(next);
    }

    public static StringBuilder appendPair(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next);
    }

    public static StringBuilder appendPairs(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next);
    }

    public static String appendParts(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next).toString();
    }

    public static StringBuilder appendStrings(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder beginWithInts(int a, int b, String prefix, String label, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder buildPrefix(String prefix, Object a, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder builderOf(String prefix, Object a, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder builderWithInt(int a, String prefix, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder builderWithTwoInts(int a, int b, String prefix, String label, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder builderWithTwoStrings(String prefix, Object a, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static String closeBuilder(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String closeWith(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next).toString();
    }

    public static int combine(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int combine(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int combine(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int combine(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return step(hash, Boolean.hashCode(value), multiplier);
    }

    public static int combineHash(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int combineHash(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int combineHash(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int combineInt(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int combineInt(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int combineInt(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int combineLong(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int combineString(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int combineString(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int combineString(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int combineString(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static String concat(String prefix, Object a, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next).toString();
    }

    public static String finish(StringBuilder builder, Object a, String label, Object b, String next) {
        return builder.append(a).append(label).append(b).append(next).toString();
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishBoolean(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishBuilder(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String format(int a, int b, String prefix, String label, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next).toString();
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return step(hash, Boolean.hashCode(value), multiplier);
    }

    public static int hashCombine(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int hashCombine(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashCombine(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int hashInt(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int hashInt(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashInt(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int hashList(int hash, int multiplier, Object value) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashLong(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int hashObject(int hash, int multiplier, Object value) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int hashStep(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int hashStep(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashStep(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int hashString(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int hashString(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int hashString(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashString(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int hashWith(int hash, int multiplier, Object value) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashWithInt(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int hashWithInt(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int hashWithInt(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashWithInt(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int hashWithString(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int hashWithString(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int hashWithString(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int hashWithString(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return step(hash, Boolean.hashCode(value), multiplier);
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int mixHash(float value, int hash, int multiplier) {
        return step(hash, Float.hashCode(value), multiplier);
    }

    public static int mixHash(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int mixHash(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int mixHash(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int mixInt(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int mixInt(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int mixInt(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int mixList(int hash, int multiplier, Object value) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int mixLong(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int mixObject(int hash, int multiplier, Object value) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int mixObject(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int mixObject(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int mixObject(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int mixObject(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static int mixString(int value, int hash, int multiplier) {
        return step(hash, value, multiplier);
    }

    public static int mixString(double value, int hash, int multiplier) {
        return step(hash, Double.hashCode(value), multiplier);
    }

    public static int mixString(Object value, int hash, int multiplier) {
        return step(hash, hashOf(value), multiplier);
    }

    public static int mixString(int hash, long value, int multiplier) {
        return step(hash, Long.hashCode(value), multiplier);
    }

    public static StringBuilder newBuilder(String prefix, Object a, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder startBuilder(String prefix, Object a, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder startInts(int a, int b, String prefix, String label, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder startPair(Object b, String prefix, Object a, String label, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder beginFields(Object a, String prefix, String label, Object b, String next) {
        return new StringBuilder(prefix).append(a).append(label).append(b).append(next);
    }

    public static StringBuilder builder(String prefix, Object value, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String formatTwoInts(String prefix, int a, int b, String label) {
        return prefix + a + label + b;
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    /** A message with a value after its text: withPrefix(5, "got ") is "got 5". */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
