/*
 * Represents a 4x4 float matrix as a 16-element array where index 4*r+c holds entry rc and indices
 * 12 and 13 carry the x and y translation, plus static helpers that read or change such arrays in
 * place. Every static helper first checks for at least 16 elements; if there are fewer, it returns
 * the input point unchanged or does nothing. rotateZ, translate and multiply update the array in
 * place, so a caller composes transforms by calling them in sequence on one array. transformPoint
 * and transformBounds then apply the result to 2D points with a perspective divide.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix4 {
    public final float[] values;

    public Matrix4(float[] values) {
        this.values = values;
    }

    /**
     * Returns a fresh array on each call, so callers may change it without affecting others.
     */
    public static float[] identity() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    // The point is packed with x in the high 32 bits and y in the low 32 bits.
    public static final long transformPoint(long point, float[] values) {
        if (values.length < 16) {
            return point;
        }
        float m00 = values[0];
        float m01 = values[1];
        float m03 = values[3];
        float m10 = values[4];
        float m11 = values[5];
        float m13 = values[7];
        float m30 = values[12];
        float m31 = values[13];
        float m33 = values[15];
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        // z is taken as 0, so the third row (indices 8 to 11) is never read, and w is m03*x +
        // m13*y + m33. With the identity matrix and point (2, 3), w is 1 and the result is (2, 3);
        // setting m30 to 5 moves it to (7, 3).
        float inverseW = 1.0f / ((m13 * y) + (m03 * x) + m33);
        // An infinite or NaN reciprocal collapses the point to zero.
        if ((Float.floatToRawIntBits(inverseW) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW = 0.0f;
        }
        float resultY = ((m11 * y) + (m01 * x) + m31) * inverseW;
        // Repacks x' high and y' low; the mask stops y's sign-extended bits from overwriting x.
        return (((long) Float.floatToRawIntBits(((m10 * y) + (m00 * x) + m30) * inverseW)) << 32) | (((long) Float.floatToRawIntBits(resultY)) & 4294967295L);
    }

    // Maps the four corners of the rectangle and stores their bounding box back into it.
    public static final void transformBounds(float[] values, bn4 rect) {
        if (values.length < 16) {
            return;
        }
        float m00 = values[0];
        float m01 = values[1];
        float m03 = values[3];
        float m10 = values[4];
        float m11 = values[5];
        float m13 = values[7];
        float m30 = values[12];
        float m31 = values[13];
        float m33 = values[15];
        // Fields b, c, d and e are read as left, top, right and bottom and later overwritten with
        // the result.
        float left = rect.b;
        float top = rect.c;
        float right = rect.d;
        float bottom = rect.e;
        float leftW = m03 * left;
        float topW = m13 * top;
        float inverseW1 = 1.0f / (leftW + topW + m33);
        int inverseW1Bits = Float.floatToRawIntBits(inverseW1);
        // inverseW4 starts at 0 and only takes the fourth reciprocal if it is finite, which is the
        // same rule the other three corners apply with the test inverted.
        float inverseW4 = 0.0f;
        if ((inverseW1Bits & Integer.MAX_VALUE) >= 2139095040) {
            inverseW1 = 0.0f;
        }
        // Corner 1 is (left, top), corner 2 (left, bottom), corner 3 (right, top) and corner 4
        // (right, bottom); each uses its own w.
        float leftX = m00 * left;
        float topX = m10 * top;
        float x1 = (leftX + topX + m30) * inverseW1;
        float leftY = left * m01;
        float topY = top * m11;
        float y1 = (leftY + topY + m31) * inverseW1;
        float bottomW = m13 * bottom;
        float inverseW2 = 1.0f / (leftW + bottomW + m33);
        if ((Float.floatToRawIntBits(inverseW2) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW2 = 0.0f;
        }
        float bottomX = m10 * bottom;
        float x2 = (leftX + bottomX + m30) * inverseW2;
        float bottomY = m11 * bottom;
        float y2 = (leftY + bottomY + m31) * inverseW2;
        float rightW = m03 * right;
        float inverseW3 = 1.0f / (topW + rightW + m33);
        if ((Float.floatToRawIntBits(inverseW3) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW3 = 0.0f;
        }
        float rightX = m00 * right;
        float x3 = (rightX + topX + m30) * inverseW3;
        float rightY = right * m01;
        float y3 = (topY + rightY + m31) * inverseW3;
        float lastInverseW = 1.0f / (rightW + bottomW + m33);
        if ((Float.floatToRawIntBits(lastInverseW) & Integer.MAX_VALUE) < 2139095040) {
            inverseW4 = lastInverseW;
        }
        float x4 = (rightX + bottomX + m30) * inverseW4;
        float y4 = (rightY + bottomY + m31) * inverseW4;
        // Taking the min and max of all four corners keeps the box valid when the matrix flips or
        // rotates: with m00 = -1 and a rect from x 1 to 3, the corners map to -1 and -3, so left
        // becomes -3 and right becomes -1.
        rect.b = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        rect.c = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        rect.d = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        rect.e = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
    }

    public static final void setIdentity(float[] values) {
        if (values.length < 16) {
            return;
        }
        values[0] = 1.0f;
        values[1] = 0.0f;
        values[2] = 0.0f;
        values[3] = 0.0f;
        values[4] = 0.0f;
        values[5] = 1.0f;
        values[6] = 0.0f;
        values[7] = 0.0f;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = 0.0f;
        values[13] = 0.0f;
        values[14] = 0.0f;
        values[15] = 1.0f;
    }

    public static final void rotateZ(float[] values, float degrees) {
        if (values.length < 16) {
            return;
        }
        // Converts degrees to radians; sine and cosine are computed in double and narrowed to
        // float, so 90 degrees yields a cosine that is tiny but not exactly 0.
        double radians = degrees * 0.017453292519943295;
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);
        // All eight inputs are read before any write, so the new first row does not feed into the
        // second.
        float m00 = values[0];
        float m10 = values[4];
        float negativeSin = -sin;
        float m01 = values[1];
        float m11 = values[5];
        float m02 = values[2];
        float m12 = values[6];
        float m03 = values[3];
        float m13 = values[7];
        // Only indices 0 to 7 change: the first row becomes cos*row0 + sin*row1 and the second
        // becomes cos*row1 - sin*row0, so at 90 degrees row0 takes row1's values and row1 takes
        // row0's values negated.
        values[0] = (sin * m10) + (cos * m00);
        values[1] = (sin * m11) + (cos * m01);
        values[2] = (sin * m12) + (cos * m02);
        values[3] = (sin * m13) + (cos * m03);
        values[4] = (m10 * cos) + (m00 * negativeSin);
        values[5] = (m11 * cos) + (m01 * negativeSin);
        values[6] = (m12 * cos) + (m02 * negativeSin);
        values[7] = (cos * m13) + (negativeSin * m03);
    }

    public static final void multiply(float[] values, float[] other) {
        if (values.length < 16 || other.length < 16) {
            return;
        }
        // All 32 inputs are copied to locals before writing, so passing the same array as both
        // arguments squares it correctly.
        float a00 = values[0];
        float a01 = values[1];
        float a02 = values[2];
        float a03 = values[3];
        float a10 = values[4];
        float a11 = values[5];
        float a12 = values[6];
        float a13 = values[7];
        float a20 = values[8];
        float a21 = values[9];
        float Function0 = values[10];
        float a23 = values[11];
        float a30 = values[12];
        float a31 = values[13];
        float a32 = values[14];
        float a33 = values[15];
        float b00 = other[0];
        float b01 = other[1];
        float b02 = other[2];
        float b03 = other[3];
        float b10 = other[4];
        float b11 = other[5];
        float b12 = other[6];
        float b13 = other[7];
        float b20 = other[8];
        float b21 = other[9];
        float b22 = other[10];
        float b23 = other[11];
        float b30 = other[12];
        float b31 = other[13];
        float b32 = other[14];
        float b33 = other[15];
        // Entry (i, j) of the result is the sum over k of values[4i+k] * other[4k+j], so the
        // result is values times other with values on the left, and each row of values is combined
        // with other's rows.
        values[0] = a03 * b30 + (a02 * b20 + (a01 * b10 + a00 * b00));
        values[1] = a03 * b31 + (a02 * b21 + (a01 * b11 + a00 * b01));
        values[2] = a03 * b32 + (a02 * b22 + (a01 * b12 + a00 * b02));
        values[3] = a03 * b33 + (a02 * b23 + (a01 * b13 + a00 * b03));
        values[4] = a13 * b30 + (a12 * b20 + (a11 * b10 + a10 * b00));
        values[5] = a13 * b31 + (a12 * b21 + (a11 * b11 + a10 * b01));
        values[6] = a13 * b32 + (a12 * b22 + (a11 * b12 + a10 * b02));
        values[7] = a13 * b33 + (a12 * b23 + (a11 * b13 + a10 * b03));
        values[8] = a23 * b30 + (Function0 * b20 + (a21 * b10 + a20 * b00));
        values[9] = a23 * b31 + (Function0 * b21 + (a21 * b11 + a20 * b01));
        values[10] = a23 * b32 + (Function0 * b22 + (a21 * b12 + a20 * b02));
        values[11] = a23 * b33 + (Function0 * b23 + (a21 * b13 + a20 * b03));
        values[12] = b30 * a33 + (b20 * a32 + (b10 * a31 + b00 * a30));
        values[13] = b31 * a33 + (b21 * a32 + (b11 * a31 + b01 * a30));
        values[14] = b32 * a33 + (b22 * a32 + (b12 * a31 + b02 * a30));
        values[15] = a33 * b33 + (a32 * b23 + (a31 * b13 + a30 * b03));
    }

    public static final void translate(float[] values, float x, float y) {
        if (values.length < 16) {
            return;
        }
        // The new last row is x*row0 + y*row1 + row3, with the third row weighted by 0; starting
        // from the identity, translate(5, 7) leaves indices 12 to 15 at 5, 7, 0 and 1.
        float translatedX = values[8] * 0.0f + (values[4] * y + values[0] * x) + values[12];
        float translatedY = values[9] * 0.0f + (values[5] * y + values[1] * x) + values[13];
        float translatedZ = values[10] * 0.0f + (values[6] * y + values[2] * x) + values[14];
        float translatedW = values[11] * 0.0f + (values[7] * y + values[3] * x) + values[15];
        values[12] = translatedX;
        values[13] = translatedY;
        values[14] = translatedZ;
        values[15] = translatedW;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Matrix4) {
            return Intrinsics.areEqual(this.values, ((Matrix4) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        // Unlike the static helpers there is no length check here, so values must hold at least 16
        // elements.
        float m00 = this.values[0];
        float m01 = this.values[1];
        float m02 = this.values[2];
        float m03 = this.values[3];
        float m10 = this.values[4];
        float m11 = this.values[5];
        float m12 = this.values[6];
        float m13 = this.values[7];
        float m20 = this.values[8];
        float m21 = this.values[9];
        float m22 = this.values[10];
        float m23 = this.values[11];
        float m30 = this.values[12];
        float m31 = this.values[13];
        float m32 = this.values[14];
        float m33 = this.values[15];
        // The builder lays out four lines, each bracketed by | and holding one group of four
        // values separated by spaces.
        StringBuilder builder = StringBuilders.ofFloats("\n            |", m00, " ", m01, " ");
        builder.append(m02);
        builder.append(" ");
        builder.append(m03);
        builder.append("|\n            |");
        builder.append(m10);
        builder.append(" ");
        builder.append(m11);
        builder.append(" ");
        builder.append(m12);
        builder.append(" ");
        builder.append(m13);
        builder.append("|\n            |");
        builder.append(m20);
        builder.append(" ");
        builder.append(m21);
        builder.append(" ");
        builder.append(m22);
        builder.append(" ");
        builder.append(m23);
        builder.append("|\n            |");
        builder.append(m30);
        builder.append(" ");
        builder.append(m31);
        builder.append(" ");
        builder.append(m32);
        builder.append(" ");
        builder.append(m33);
        builder.append("|\n        ");
        return br6.M(builder.toString());
    }
}
