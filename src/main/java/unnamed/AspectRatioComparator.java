/*
 * Ranks candidate aspect ratios against a sensor ratio, with every ratio first fitted into one
 * reference box. The constructor picks the target ratio, which sets the box as numerator by
 * denominator, and precomputes the sensor's fitted rectangle. compare fits each candidate with
 * toRect. Candidates whose rectangle covers the sensor rectangle in both dimensions come first,
 * smallest area first. The rest follow, ordered by overlap with the sensor rectangle, largest
 * first.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final Rational targetRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational sensorSize, Rational targetRatio) {
        Rational ratio = targetRatio;
        if (targetRatio == null) {
            // A null target falls back to 4:3, so the reference box is 4 by 3.
            ratio = new Rational(4, 3);
        }

        this.targetRatio = ratio;
        // toRect reads this.targetRatio, so the target must be assigned before this call.
        this.targetRect = this.toRect(sensorSize);
    }

    /**
     * Returns the largest rectangle of the given ratio that fits in the numerator-by-denominator
     * box of the target, anchored at the origin.
     */
    public final RectF toRect(Rational rational) {
        // Exact float equality: only ratios with the identical float value take this branch and
        // get the whole box.
        if (rational.floatValue() == this.targetRatio.floatValue()) {
            return new RectF(0.0F, 0.0F, (float)this.targetRatio.getNumerator(), (float)this.targetRatio.getDenominator());
        } else if (rational.floatValue() > this.targetRatio.floatValue()) {
            float width = (float)this.targetRatio.getNumerator();
            // Wider than the target, so the width fills the box. Example with target 4:3 and ratio
            // 16:9: width 4, height 4*9/16 = 2.25.
            float height = (float)this.targetRatio.getNumerator() * (float)rational.getDenominator() / (float)rational.getNumerator();
            return new RectF(0.0F, 0.0F, width, height);
        } else {
            // Narrower than the target, so the height fills the box. Example with target 4:3 and
            // ratio 1:1: width 3*1/1 = 3, height 3.
            float width = (float)this.targetRatio.getDenominator() * (float)rational.getNumerator() / (float)rational.getDenominator();
            float height = (float)this.targetRatio.getDenominator();
            return new RectF(0.0F, 0.0F, width, height);
        }
    }

    /**
     * Both rectangles start at the origin, so their overlap is just the smaller width times the
     * smaller height.
     */
    public static float intersectionArea(RectF rect, RectF other) {
        float width;
        if (rect.width() < other.width()) {
            width = rect.width();
        } else {
            width = other.width();
        }

        float height;
        if (rect.height() < other.height()) {
            height = rect.height();
        } else {
            height = other.height();
        }

        return width * height;
    }

    @Override
    public int compare(Object first, Object second) {
        // The raw Comparator takes Objects; non-Rational arguments fail with ClassCastException
        // here.
        Rational firstRatio = (Rational) first;
        Rational secondRatio = (Rational) second;
        // Equal ratios short-circuit to 0 without building rectangles.
        if (firstRatio.equals(secondRatio)) {
            return 0;
        } else {
            RectF firstRect = this.toRect(firstRatio);
            RectF secondRect = this.toRect(secondRatio);
            // A candidate "covers" when its rectangle is at least as wide and as tall as the
            // sensor rectangle.
            boolean firstIsGreater = firstRect.width() >= this.targetRect.width() && firstRect.height() >= this.targetRect.height();
            boolean secondIsGreater = secondRect.width() >= this.targetRect.width() && secondRect.height() >= this.targetRect.height();
            if (firstIsGreater && secondIsGreater) {
                // Among covering candidates the smaller area sorts first; signum collapses the
                // float difference to -1, 0 or 1.
                return (int)Math.signum(firstRect.width() * firstRect.height() - secondRect.width() * secondRect.height());
            } else if (firstIsGreater) {
                return -1;
            } else if (secondIsGreater) {
                return 1;
            } else {
                // Negated so that the candidate sharing more area with the sensor rectangle sorts
                // first.
                return -((int)Math.signum(intersectionArea(firstRect, this.targetRect) - intersectionArea(secondRect, this.targetRect)));
            }
        }
    }
}
