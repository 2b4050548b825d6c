/*
 * Holds a static table of converter specs, each pairing a numbered field key or writer with a
 * numbered mapper or reader, built once when the class initializes. Every MultiTypeHolder entry
 * passes 25 as its first argument. The class also offers evaluateOrFalse, which runs an evaluator
 * on a value within a scope and falls back to Boolean.FALSE.
 */
package unnamed;

public abstract class FieldSpecs {
   /**
    * defaultSpec is the only entry built from a type and a default instead of a key and mapper
    * pair.
    */
   public static final Converter defaultSpec = new Converter(Types.OBJECT, Defaults.DEFAULT);
   /**
    * Key and mapper numbers are independent: key 14 pairs with mapper 20, so neither can be worked
    * out from the other.
    */
   public static final Converter spec14 = new Converter(new FieldKey(14, (byte)0), new FieldMapper(20));
   public static final Converter spec15 = new Converter(new FieldKey(15, (byte)0), new FieldMapper(22));
   public static final Converter spec16 = new Converter(new FieldKey(16, (byte)0), new FieldMapper(23));
   public static final MultiTypeHolder spec17;
   public static final MultiTypeHolder spec18;
   public static final Converter spec19;
   public static final Converter spec21;
   public static final Converter spec22;
   public static final MultiTypeHolder spec24;
   public static final MultiTypeHolder spec25;
   public static final MultiTypeHolder spec26;
   public static final Converter spec27;
   public static final Converter spec28;
   public static final Converter spec29;
   public static final MultiTypeHolder spec0;
   public static final MultiTypeHolder spec1;
   public static final MultiTypeHolder spec2;
   public static final MultiTypeHolder spec3;
   public static final MultiTypeHolder spec4;
   public static final MultiTypeHolder spec5;
   public static final MultiTypeHolder spec6;
   public static final MultiTypeHolder spec7;
   public static final MultiTypeHolder spec8;
   public static final MultiTypeHolder spec9;
   public static final MultiTypeHolder spec10;
   public static final MultiTypeHolder spec11;
   public static final MultiTypeHolder spec12;
   public static final MultiTypeHolder spec13;
   public static final MultiTypeHolder spec23;

   static {
      new MultiTypeHolder(25, new FieldKey(4, (byte)0), new FieldMapper(12));
      // Field names do not follow key numbers: spec12 uses key 11 and spec2 uses key 9, so look up
      // an entry by its key, not its name.
      spec12 = new MultiTypeHolder(25, new FieldKey(11, (byte)0), new FieldMapper(24));
      spec23 = new MultiTypeHolder(25, new FieldKey(23, (byte)0), new FieldReader(6));
      // spec0, spec1, spec4, spec5 and spec6 take a FieldWriter (indices 0 to 4) where the others
      // take a FieldKey.
      spec0 = new MultiTypeHolder(25, new FieldWriter(0), new FieldReader(8));
      spec1 = new MultiTypeHolder(25, new FieldWriter(2), new FieldReader(9));
      spec2 = new MultiTypeHolder(25, new FieldKey(9, (byte)0), new FieldMapper(21));
      spec3 = new MultiTypeHolder(25, new FieldKey(20, (byte)0), new FieldReader(2));
      spec4 = new MultiTypeHolder(25, new FieldWriter(1), new FieldReader(10));
      spec5 = new MultiTypeHolder(25, new FieldWriter(3), new FieldReader(11));
      spec6 = new MultiTypeHolder(25, new FieldWriter(4), new FieldMapper(11));
      spec7 = new MultiTypeHolder(25, new FieldKey(5, (byte)0), new FieldMapper(13));
      spec8 = new MultiTypeHolder(25, new FieldKey(6, (byte)0), new FieldMapper(14));
      spec9 = new MultiTypeHolder(25, new FieldKey(7, (byte)0), new FieldMapper(15));
      spec10 = new MultiTypeHolder(25, new FieldKey(8, (byte)0), new FieldMapper(16));
      spec11 = new MultiTypeHolder(25, new FieldKey(10, (byte)0), new FieldMapper(17));
      new MultiTypeHolder(25, new FieldKey(12, (byte)0), new FieldMapper(18));
      spec13 = new MultiTypeHolder(25, new FieldKey(13, (byte)0), new FieldMapper(19));
      spec17 = new MultiTypeHolder(25, new FieldKey(17, (byte)0), new FieldMapper(25));
      spec18 = new MultiTypeHolder(25, new FieldKey(18, (byte)0), new FieldMapper(26));
      // spec19, spec21 and spec22 are plain Converters although they sit among the holder entries,
      // so they take no 25 argument.
      spec19 = new Converter(new FieldKey(19, (byte)0), new FieldMapper(27));
      spec21 = new Converter(new FieldKey(21, (byte)0), new FieldMapper(28));
      spec22 = new Converter(new FieldKey(22, (byte)0), new FieldMapper(29));
      // From key 24 onward each entry pairs its key with a FieldReader rather than a FieldMapper.
      spec24 = new MultiTypeHolder(25, new FieldKey(24, (byte)0), new FieldReader(0));
      spec25 = new MultiTypeHolder(25, new FieldKey(25, (byte)0), new FieldReader(1));
      spec26 = new MultiTypeHolder(25, new FieldKey(26, (byte)0), new FieldReader(3));
      spec27 = new Converter(new FieldKey(27, (byte)0), new FieldReader(4));
      spec28 = new Converter(new FieldKey(28, (byte)0), new FieldReader(5));
      spec29 = new Converter(new FieldKey(29, (byte)0), new FieldReader(7));
   }

   /**
    * Returns the evaluator's result for a non-null value. A null value skips the evaluator
    * entirely, and a null result is replaced by Boolean.FALSE, so this never returns null.
    */
   public static final Object evaluateOrFalse(Object value, Evaluator evaluator, Scope scope) {
      if (value != null) {
         Object result = evaluator.evaluate(scope, value);
         if (result != null) {
            return result;
         }
      }

      return Boolean.FALSE;
   }
}
