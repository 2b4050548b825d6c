/*
 * Immutable PathNode value for a relative arc segment. It holds two ellipse radii, theta, two
 * boolean arc choices and a dx/dy pair, all set once by the constructor. equals, hashCode and
 * toString are value-based.
 */
package unnamed;

public final class RelativeArcToSegment extends PathNode {
    public final float arcStartDx;
    public final float arcStartDy;
    public final float horizontalEllipseRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalEllipseRadius;

    public RelativeArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeArcToSegment)) {
            return false;
        }
        RelativeArcToSegment other = (RelativeArcToSegment) obj;
        // Floats are compared with Float.compare rather than ==. As a result, NaN equals NaN and
        // 0.0f differs from -0.0f.
        return Float.compare(this.horizontalEllipseRadius, other.horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, other.verticalEllipseRadius) == 0 && Float.compare(this.theta, other.theta) == 0 && this.isMoreThanHalf == other.isMoreThanHalf && this.isPositiveArc == other.isPositiveArc && Float.compare(this.arcStartDx, other.arcStartDx) == 0 && Float.compare(this.arcStartDy, other.arcStartDy) == 0;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with 31 from horizontalEllipseRadius through isPositiveArc, and
        // the hash of arcStartDy is added last. It covers the same seven fields as equals, and
        // Float.hashCode agrees with Float.compare, so equal segments hash alike.
        return Float.hashCode(this.arcStartDy) + DataClassHelpers.mixHash(this.arcStartDx, DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixHash(this.theta, DataClassHelpers.mixHash(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    @Override
    public final String toString() {
        // MessageBuilder.startWithFloats opens the text with both radii. The output names the node
        // RelativeArcTo, not the class name.
        StringBuilder sb = DataClassHelpers.startBuilder("RelativeArcTo(horizontalEllipseRadius=", this.horizontalEllipseRadius, ", verticalEllipseRadius=", this.verticalEllipseRadius, ", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartDx=");
        sb.append(this.arcStartDx);
        sb.append(", arcStartDy=");
        sb.append(this.arcStartDy);
        sb.append(")");
        return sb.toString();
    }
}
