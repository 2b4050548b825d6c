/*
 * Converts colours between CIE XYZ and the Oklab space. The conversion multiplies by a matrix into
 * LMS, takes a cube root, then multiplies by a second matrix. The reverse path uses the inverse
 * matrices and cubes the values. All four matrices are 3x3 arrays in column-major order, so entry
 * i of a result uses m[i], m[i+3] and m[i+6].
 */
package unnamed;

public final class OklabColorSpace extends ColorSpaceBase {
   public static final float[] xyzToLms;
   public static final float[] lmsToOklab;
   public static final float[] lmsToXyz;
   public static final float[] oklabToLms;

   static {
      // The forward XYZ matrix combines a fixed 3x3 matrix with a chromatic adaptation matrix
      // built from WhitePointAdaptation.STANDARD and two white-point triples.
      xyzToLms = MatrixMath.multiply(new float[]{0.818933F, 0.032984544F, 0.0482003F, 0.36186674F, 0.9293119F, 0.26436627F, -0.12885971F, 0.03614564F, 0.6338517F}, MatrixMath.chromaticAdaptation((float[])WhitePointAdaptation.STANDARD.transform, new float[]{0.964212F, 1.0F, 0.8251883F}, new float[]{0.95042855F, 1.0F, 1.0889004F}));
      lmsToOklab = new float[]{0.21045426F, 1.9779985F, 0.025904037F, 0.7936178F, -2.4285922F, 0.78277177F, -0.004072047F, 0.4505937F, -0.80867577F};
      // The inverses are derived from the forward matrices, so these two lines must run after the
      // two above.
      lmsToXyz = MatrixMath.inverse(xyzToLms);
      oklabToLms = MatrixMath.inverse(lmsToOklab);
   }

   public OklabColorSpace(int id, long model, String name) {
      super(id, model, name);
   }

   @Override
   public final long fromXyz(float x, float y, float z, float alpha, ColorSpaceBase target) {
      float[] toLms = xyzToLms;
      float lmsL = toLms[6] * z + (toLms[3] * y + toLms[0] * x);
      float lmsM = toLms[7] * z + (toLms[4] * y + toLms[1] * x);
      float lmsS = toLms[8] * z + (toLms[5] * y + toLms[2] * x);
      // The cube root is taken on each LMS component before the second matrix is applied. A
      // negative LMS value gives a negative root.
      float rootL = ApiMappers.cbrt(lmsL);
      float rootM = ApiMappers.cbrt(lmsM);
      float rootS = ApiMappers.cbrt(lmsS);
      float[] toLab = lmsToOklab;
      float lightness = toLab[6] * rootS + (toLab[3] * rootM + toLab[0] * rootL);
      float greenRed = toLab[7] * rootS + (toLab[4] * rootM + toLab[1] * rootL);
      float blueYellow = toLab[8] * rootS + (toLab[5] * rootM + toLab[2] * rootL);
      // Lightness and the two opponent axes are handed to toColor together with alpha and the
      // target space.
      return AnimationUtil.toColor(lightness, greenRed, blueYellow, alpha, target);
   }

   @Override
   public final float getMax(int component) {
      float value;
      if(component == 0) {
         value = 1.0F;
      } else {
         value = 0.5F;
      }

      return value;
   }

   @Override
   public final float getMin(int component) {
      float value;
      if(component == 0) {
         value = 0.0F;
      } else {
         value = -0.5F;
      }

      return value;
   }

   @Override
   public final float toLuminance(float lightness, float greenRed, float blueYellow) {
      // The inputs are clamped to the ranges that getMin and getMax give. For example, (1.2, -0.7,
      // 0.9) becomes (1.0, -0.5, 0.5).
      if(lightness < 0.0F) {
         lightness = 0.0F;
      }

      if(lightness > 1.0F) {
         lightness = 1.0F;
      }

      if(greenRed < -0.5F) {
         greenRed = -0.5F;
      }

      float clampedBlueYellow = 0.5F;
      if(greenRed > 0.5F) {
         greenRed = 0.5F;
      }

      if(blueYellow < -0.5F) {
         blueYellow = -0.5F;
      }

      // NaN passes through unchanged
      if(!(blueYellow > 0.5F)) {
         clampedBlueYellow = blueYellow;
      }

      float[] toLms = oklabToLms;
      float lmsL = toLms[6] * clampedBlueYellow + (toLms[3] * greenRed + toLms[0] * lightness);
      float lmsM = toLms[7] * clampedBlueYellow + (toLms[4] * greenRed + toLms[1] * lightness);
      float lmsS = toLms[8] * clampedBlueYellow + (toLms[5] * greenRed + toLms[2] * lightness);
      float[] toXyz = lmsToXyz;
      // The cubes of the three LMS values are weighted by entries 2, 5 and 8 of lmsToXyz and
      // summed.
      float partial = toXyz[2] * (lmsL * lmsL * lmsL);
      float partial2 = toXyz[5] * (lmsM * lmsM * lmsM) + partial;
      return toXyz[8] * (lmsS * lmsS * lmsS) + partial2;
   }

   @Override
   public final long toXyPacked(float lightness, float greenRed, float blueYellow) {
      if(lightness < 0.0F) {
         lightness = 0.0F;
      }

      if(lightness > 1.0F) {
         lightness = 1.0F;
      }

      if(greenRed < -0.5F) {
         greenRed = -0.5F;
      }

      float clampedBlueYellow = 0.5F;
      if(greenRed > 0.5F) {
         greenRed = 0.5F;
      }

      if(blueYellow < -0.5F) {
         blueYellow = -0.5F;
      }

      // NaN passes through unchanged
      if(!(blueYellow > 0.5F)) {
         clampedBlueYellow = blueYellow;
      }

      float[] toLms = oklabToLms;
      float lmsL = toLms[6] * clampedBlueYellow + (toLms[3] * greenRed + toLms[0] * lightness);
      float lmsM = toLms[7] * clampedBlueYellow + (toLms[4] * greenRed + toLms[1] * lightness);
      float lmsS = toLms[8] * clampedBlueYellow + (toLms[5] * greenRed + toLms[2] * lightness);
      // Cubing undoes the cube root taken in fromXyz.
      float cubeL = lmsL * lmsL * lmsL;
      float cubeM = lmsM * lmsM * lmsM;
      float cubeS = lmsS * lmsS * lmsS;
      float[] toXyz = lmsToXyz;
      float x = toXyz[6] * cubeS + (toXyz[3] * cubeM + toXyz[0] * cubeL);
      float y = toXyz[7] * cubeS + (toXyz[4] * cubeM + toXyz[1] * cubeL);
      // The bits of x go in the high 32 bits and the bits of y in the low 32 bits. The mask stops
      // a negative y bit pattern from sign-extending over x.
      return (long)Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y);
   }
}
