/*
 * Drawing interface whose abstract methods take every argument explicitly. Each static $default
 * helper receives a bitmask in which a set bit marks an omitted argument. The helper fills in a
 * default and forwards to the matching abstract method. Defaults include alpha 1.0, style iv1.a,
 * blend mode 3, a zero offset, a null color filter, or a size reaching from the offset to the far
 * edge of the drawing bounds. Sizes, offsets and centres are two floats packed into one long,
 * first component in the high 32 bits. getSize and getCenter derive from the draw context.
 */
package unnamed;

public interface DrawScopeOps extends ae1 {
   static void drawOutline$default(DrawScopeOps scope, ub outline, long color, float alpha, hj1 style, int mask) {
      // Bit 4 defaults alpha to 1.0 and bit 8 defaults the style to iv1.a.
      scope.drawOutline(outline, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? iv1.a : style);
   }

   static void drawRectangle$default(DrawScopeOps scope, long color, float start, float extent, long topLeft, long size, ir6 style, int mask) {
      // topLeft is defaulted first so that a defaulted size is measured from the final origin.
      if ((mask & 0x10) != 0) {
         topLeft = 0L;
      }

      // The default size is the scope size minus topLeft, covering the area from topLeft to the
      // bottom-right edge.
      scope.drawRectangle(color, start, extent, topLeft, (mask & 0x20) != 0 ? subtractPacked(scope.getSize(), topLeft) : size, style);
   }

   // Subtracts two pairs of floats packed into longs, component by component.
   static long subtractPacked(long first, long second) {
      // Example: (100, 50) minus (10, 20) gives (90, 30), with x taken from the high half and y
      // from the low half.
      float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
      float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
      // Masking y with 0xffffffffL stops a negative bit pattern from sign-extending over the x
      // half.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   static void drawOutline$default(DrawScopeOps scope, ub outline, tv brush, float alpha, ir6 style, int blendMode, int mask) {
      // Bit 0x20 defaults the blend mode to 3.
      scope.drawOutline(outline, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? iv1.a : style, (mask & 0x20) != 0 ? 3 : blendMode);
   }

   static void drawCircle$default(DrawScopeOps scope, long color, float radius, long center, hj1 style, int mask) {
      // The radius defaults to half of qj6.c applied to the size, and the centre defaults to
      // getCenter().
      scope.drawCircle(color, (mask & 2) != 0 ? qj6.c(scope.getSize()) / 2.0F : radius, (mask & 4) != 0 ? scope.getCenter() : center, (mask & 0x10) != 0 ? iv1.a : style);
   }

   static void drawImage$default(DrawScopeOps scope, ua image, long srcSize, long dstOffset, long dstSize, float alpha, cs0 colorFilter, int filterQuality, int mask) {
      if ((mask & 4) != 0) {
         int width = image.a.getWidth();
         // Packs the bitmap's width high and height low, so the default source size is the whole
         // image.
         srcSize = image.a.getHeight() & 0xffffffffL | (long) width << 32;
      }

      // The source offset is always 0. A defaulted destination size equals the source size, so the
      // image is drawn unscaled. Filter quality defaults to 1.
      scope.drawImage(image, 0L, srcSize, (mask & 8) != 0 ? 0L : dstOffset, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha,
            (mask & 0x80) != 0 ? null : colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
   }

   static void drawRoundRect$default(h24 holder, tv brush, long topLeft, long size, long cornerRadius, hj1 style, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      // Alpha is always 1.0 here, and the default size is measured against holder.R's bounds.
      holder.c(brush, offset, (mask & 4) != 0 ? subtractPacked(holder.R.getSize(), offset) : size, cornerRadius, 1.0F, (mask & 0x20) != 0 ? iv1.a : style);
   }

   static void drawPoints$default(DrawScopeOps scope, long color, long size, int blendMode, int mask) {
      // The blend mode comes first in drawPoints' argument order. topLeft is fixed at 0, so the
      // default size is the full bounds.
      scope.drawPoints((mask & 0x40) != 0 ? 3 : blendMode, color, 0L, (mask & 4) != 0 ? subtractPacked(scope.getSize(), 0L) : size);
   }

   static void drawRoundRect$default(DrawScopeOps scope, long color, long topLeft, long size, long cornerRadius, hj1 style, int mask) {
      if ((mask & 2) != 0) {
         topLeft = 0L;
      }

      // Same origin-then-size defaulting as drawRectangle, with style bit 0x10.
      scope.drawRoundRect(color, topLeft, (mask & 4) != 0 ? subtractPacked(scope.getSize(), topLeft) : size, cornerRadius, (mask & 0x10) != 0 ? iv1.a : style);
   }

   static void drawBitmap$default(DrawScopeOps scope, ua image, long topLeft, float alpha, cs0 colorFilter, int blendMode, int mask) {
      scope.drawBitmap(image, (mask & 2) != 0 ? 0L : topLeft, (mask & 4) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? null : colorFilter,
            (mask & 0x20) != 0 ? 3 : blendMode);
   }

   static void drawRect$default(DrawScopeOps scope, tv brush, long topLeft, long size, float alpha, hj1 style, int blendMode, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      // offset is resolved before the size, so the default size spans from it to the bounds' edge.
      scope.drawRect(brush, offset, (mask & 4) != 0 ? subtractPacked(scope.getSize(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha,
            (mask & 0x10) != 0 ? iv1.a : style, (mask & 0x40) != 0 ? 3 : blendMode);
   }

   default long getSize() {
      return this.getDrawContext().P();
   }

   default long getCenter() {
      // The centre is ao2.r applied to the same packed size that getSize returns.
      return ao2.r(this.getDrawContext().P());
   }

   void drawBackground(long color, long topLeft, long size, float alpha);

   void drawPoints(int blendMode, long color, long topLeft, long size);

   void drawCircle(long color, float radius, long center, hj1 style);

   void drawImage(ua image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, cs0 colorFilter, int filterQuality);

   void drawRect(tv brush, long topLeft, long size, float alpha, hj1 style, int blendMode);

   void drawRoundRect(long color, long topLeft, long size, long cornerRadius, hj1 style);

   void drawOutline(ub outline, tv brush, float alpha, hj1 style, int blendMode);

   void drawBitmap(ua image, long topLeft, float alpha, cs0 colorFilter, int blendMode);

   void drawOutline(ub outline, long color, float alpha, hj1 style);

   p14 getLayoutDirection();

   void drawTextAt(lx5 text, float alpha, long color);

   void drawRectangle(long color, float start, float extent, long topLeft, long size, ir6 style);

   fq0 getDrawContext();

   void drawTextLayout(lx5 text, long color, long offset, hj1 style);

   void drawLine(long color, long start, long end);
}
