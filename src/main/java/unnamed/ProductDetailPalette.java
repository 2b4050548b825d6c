/*
 * Holds one palette as an immutable value: two hex strings, seventeen Rgb colors and eight
 * scalars. The constructor stores each argument as given and derives nothing. equals, hashCode and
 * toString cover every field in declaration order, so palettes with equal fields compare equal and
 * can serve as map keys. Adding or removing a field means updating the constructor, equals,
 * hashCode and toString together, or equal palettes could hash differently.
 */
package unnamed;

public final class ProductDetailPalette {
   /**
    * Stored without format checks and compared with String.equals, so "#ABC" and "#abc" make
    * palettes unequal.
    */
   public final String sourceColorHex;
   public final String joeColorHex;
   /**
    * Colors are compared through Rgb.equals and hashed through Rgb.hashCode, so palette equality
    * is exactly as strict as Rgb's.
    */
   public final Rgb background;
   public final Rgb artworkFill;
   public final Rgb controlPreview;
   public final Rgb systemPrimary;
   public final Rgb systemSecondary;
   public final Rgb systemTertiary;
   public final Rgb labelDivider;
   public final Rgb opaqueShelfBackground;
   public final Rgb selection;
   public final Rgb softRow;
   public final Rgb badgeBackground;
   public final Rgb badgeBorder;
   public final Rgb buttonPillBackground;
   public final Rgb buttonPillForeground;
   public final Rgb buttonCircleBackground;
   public final Rgb buttonCircleBorder;
   /**
    * Doubles are compared with Double.compare: NaN equals NaN, but 0.0 and -0.0 differ. A palette
    * whose opacity is -0.0 is therefore not equal to one holding 0.0.
    */
   public final double luminance;
   public final double calculatedOklchLightness;
   public final boolean isLightLayout;
   public final double contrastGradientOpacity;
   public final double shadowOpacity;
   public final double baseBorderOpacity;
   public final Rgb baseBorderColor;
   public final double refractionBorderOpacity;
   public final double sheenOverlayOpacity;

   /**
    * All 27 arguments are positional, and many neighbouring ones share type Rgb or double, so the
    * compiler cannot catch two swapped arguments. Nothing is checked for null here; null object
    * fields fail later in equals or hashCode.
    */
   public ProductDetailPalette(String sourceColorHex, String joeColorHex, Rgb background, Rgb artworkFill, Rgb controlPreview, Rgb systemPrimary, Rgb systemSecondary, Rgb systemTertiary, Rgb labelDivider, Rgb opaqueShelfBackground, Rgb selection, Rgb softRow, Rgb badgeBackground, Rgb badgeBorder, Rgb buttonPillBackground, Rgb buttonPillForeground, Rgb buttonCircleBackground, Rgb buttonCircleBorder, double luminance, double calculatedOklchLightness, boolean isLightLayout, double contrastGradientOpacity, double shadowOpacity, double baseBorderOpacity, Rgb baseBorderColor, double refractionBorderOpacity, double sheenOverlayOpacity) {
      super();
      this.sourceColorHex = sourceColorHex;
      this.joeColorHex = joeColorHex;
      this.background = background;
      this.artworkFill = artworkFill;
      this.controlPreview = controlPreview;
      this.systemPrimary = systemPrimary;
      this.systemSecondary = systemSecondary;
      this.systemTertiary = systemTertiary;
      this.labelDivider = labelDivider;
      this.opaqueShelfBackground = opaqueShelfBackground;
      this.selection = selection;
      this.softRow = softRow;
      this.badgeBackground = badgeBackground;
      this.badgeBorder = badgeBorder;
      this.buttonPillBackground = buttonPillBackground;
      this.buttonPillForeground = buttonPillForeground;
      this.buttonCircleBackground = buttonCircleBackground;
      this.buttonCircleBorder = buttonCircleBorder;
      this.luminance = luminance;
      this.calculatedOklchLightness = calculatedOklchLightness;
      this.isLightLayout = isLightLayout;
      this.contrastGradientOpacity = contrastGradientOpacity;
      this.shadowOpacity = shadowOpacity;
      this.baseBorderOpacity = baseBorderOpacity;
      this.baseBorderColor = baseBorderColor;
      this.refractionBorderOpacity = refractionBorderOpacity;
      this.sheenOverlayOpacity = sheenOverlayOpacity;
   }

   @Override
   public boolean equals(Object other) {
      // Same instance returns true at once. The instanceof test rejects null and any other type.
      if(this != other) {
         if(!(other instanceof ProductDetailPalette)) {
            return false;
         }

         ProductDetailPalette palette = (ProductDetailPalette)other;
         // Checks run in declaration order and stop at the first mismatch. Each object comparison
         // calls equals on this palette's field, so a null field on this side throws
         // NullPointerException.
         if(!this.sourceColorHex.equals(palette.sourceColorHex) || !this.joeColorHex.equals(palette.joeColorHex) || !this.background.equals(palette.background) || !this.artworkFill.equals(palette.artworkFill) || !this.controlPreview.equals(palette.controlPreview) || !this.systemPrimary.equals(palette.systemPrimary) || !this.systemSecondary.equals(palette.systemSecondary) || !this.systemTertiary.equals(palette.systemTertiary) || !this.labelDivider.equals(palette.labelDivider) || !this.opaqueShelfBackground.equals(palette.opaqueShelfBackground) || !this.selection.equals(palette.selection) || !this.softRow.equals(palette.softRow) || !this.badgeBackground.equals(palette.badgeBackground) || !this.badgeBorder.equals(palette.badgeBorder) || !this.buttonPillBackground.equals(palette.buttonPillBackground) || !this.buttonPillForeground.equals(palette.buttonPillForeground) || !this.buttonCircleBackground.equals(palette.buttonCircleBackground) || !this.buttonCircleBorder.equals(palette.buttonCircleBorder) || Double.compare(this.luminance, palette.luminance) != 0 || Double.compare(this.calculatedOklchLightness, palette.calculatedOklchLightness) != 0 || this.isLightLayout != palette.isLightLayout || Double.compare(this.contrastGradientOpacity, palette.contrastGradientOpacity) != 0 || Double.compare(this.shadowOpacity, palette.shadowOpacity) != 0 || Double.compare(this.baseBorderOpacity, palette.baseBorderOpacity) != 0 || !this.baseBorderColor.equals(palette.baseBorderColor) || Double.compare(this.refractionBorderOpacity, palette.refractionBorderOpacity) != 0 || Double.compare(this.sheenOverlayOpacity, palette.sheenOverlayOpacity) != 0) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Running hash: each field's hash is added and the sum multiplied by 31, with helper calls
      // folding in the second string, the doubles and the boolean. Every field that equals
      // compares is included here, which keeps equal palettes on equal hashes.
      int result = this.sourceColorHex.hashCode() * 31;
      result = DataClassHelpers.hashString(this.joeColorHex, result, 31);
      result = (this.background.hashCode() + result) * 31;
      result = (this.artworkFill.hashCode() + result) * 31;
      result = (this.controlPreview.hashCode() + result) * 31;
      result = (this.systemPrimary.hashCode() + result) * 31;
      result = (this.systemSecondary.hashCode() + result) * 31;
      result = (this.systemTertiary.hashCode() + result) * 31;
      result = (this.labelDivider.hashCode() + result) * 31;
      result = (this.opaqueShelfBackground.hashCode() + result) * 31;
      result = (this.selection.hashCode() + result) * 31;
      result = (this.softRow.hashCode() + result) * 31;
      result = (this.badgeBackground.hashCode() + result) * 31;
      result = (this.badgeBorder.hashCode() + result) * 31;
      result = (this.buttonPillBackground.hashCode() + result) * 31;
      result = (this.buttonPillForeground.hashCode() + result) * 31;
      result = (this.buttonCircleBackground.hashCode() + result) * 31;
      result = (this.buttonCircleBorder.hashCode() + result) * 31;
      result = DataClassHelpers.mixHash(this.luminance, result, 31);
      // The inner call runs first, so lightness is folded in before isLightLayout, matching
      // declaration order.
      result = DataClassHelpers.hashBoolean(DataClassHelpers.mixHash(this.calculatedOklchLightness, result, 31), 31, this.isLightLayout);
      result = DataClassHelpers.mixHash(this.contrastGradientOpacity, result, 31);
      result = DataClassHelpers.mixHash(this.shadowOpacity, result, 31);
      result = DataClassHelpers.mixHash(this.baseBorderOpacity, result, 31);
      result = (this.baseBorderColor.hashCode() + result) * 31;
      result = DataClassHelpers.mixHash(this.refractionBorderOpacity, result, 31);
      // The last term is added without a further multiplication by 31.
      return Double.hashCode(this.sheenOverlayOpacity) + result;
   }

   @Override
   public String toString() {
      // The helper starts the text with the first two string fields and the next label. The
      // remaining fields follow in declaration order, with doubles printed by StringBuilder, for
      // example 0.5 as "0.5".
      StringBuilder builder = DataClassHelpers.startBuilder("ProductDetailPalette(sourceColorHex=", this.sourceColorHex, ", joeColorHex=", this.joeColorHex, ", background=");
      builder.append(this.background);
      builder.append(", artworkFill=");
      builder.append(this.artworkFill);
      builder.append(", controlPreview=");
      builder.append(this.controlPreview);
      builder.append(", systemPrimary=");
      builder.append(this.systemPrimary);
      builder.append(", systemSecondary=");
      builder.append(this.systemSecondary);
      builder.append(", systemTertiary=");
      builder.append(this.systemTertiary);
      builder.append(", labelDivider=");
      builder.append(this.labelDivider);
      builder.append(", opaqueShelfBackground=");
      builder.append(this.opaqueShelfBackground);
      builder.append(", selection=");
      builder.append(this.selection);
      builder.append(", softRow=");
      builder.append(this.softRow);
      builder.append(", badgeBackground=");
      builder.append(this.badgeBackground);
      builder.append(", badgeBorder=");
      builder.append(this.badgeBorder);
      builder.append(", buttonPillBackground=");
      builder.append(this.buttonPillBackground);
      builder.append(", buttonPillForeground=");
      builder.append(this.buttonPillForeground);
      builder.append(", buttonCircleBackground=");
      builder.append(this.buttonCircleBackground);
      builder.append(", buttonCircleBorder=");
      builder.append(this.buttonCircleBorder);
      builder.append(", luminance=");
      builder.append(this.luminance);
      builder.append(", calculatedOklchLightness=");
      builder.append(this.calculatedOklchLightness);
      builder.append(", isLightLayout=");
      builder.append(this.isLightLayout);
      builder.append(", contrastGradientOpacity=");
      builder.append(this.contrastGradientOpacity);
      builder.append(", shadowOpacity=");
      builder.append(this.shadowOpacity);
      builder.append(", baseBorderOpacity=");
      builder.append(this.baseBorderOpacity);
      builder.append(", baseBorderColor=");
      builder.append(this.baseBorderColor);
      builder.append(", refractionBorderOpacity=");
      builder.append(this.refractionBorderOpacity);
      builder.append(", sheenOverlayOpacity=");
      builder.append(this.sheenOverlayOpacity);
      builder.append(")");
      return builder.toString();
   }
}
