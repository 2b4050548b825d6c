/*
 * Contract for a render layer that holds drawing properties such as alpha, blend mode,
 * translation, scale, rotation, camera distance, shadows, clipping and outline, and draws content
 * into a layer handle.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface LayerRenderer {

    ConstantHolder defaultValue = ConstantHolder.DEFAULT;


    /**
     * Defaults to true, and an implementation can override it to report that it has no display
     * list.
     */
    default boolean hasDisplayList() {
        return true;
    }


    float getAlpha();

    void setAlpha(float f);


    int getBlendMode();

    void setBlendMode(int i);


    Transform getRenderEffect();

    void setRenderEffect(Transform effect);


    float getTranslationX();

    void setTranslationX(float f);


    float getTranslationY();

    void setTranslationY(float f);


    float getShadowElevation();

    void setShadowElevation(float f);


    /**
     * Shadow colors are passed as packed long values, and only setters are declared for them.
     */
    void setAmbientShadowColor(long j);


    void setSpotShadowColor(long j);


    Paint2 getLayerPaint();

    void setLayerPaint(Paint2 paint);


    float getScaleX();

    void setScaleX(float f);


    float getScaleY();

    void setScaleY(float f);


    float getRotationZ();

    void setRotationZ(float f);


    float getRotationX();

    void setRotationX(float f);


    float getRotationY();

    void setRotationY(float f);


    float getCameraDistance();

    void setCameraDistance(float f);


    void setPosition(int i, long j, int i2);


    long getSize();


    int getCompositingStrategy();

    void setCompositingStrategy(int i);


    void setClip(boolean z);


    Matrix getMatrix();


    long getPivotOffset();

    void setPivotOffset(long j);


    void setOutline(Outline outline, long j);

    void discardDisplayList();


    void setClipBounds(int i, int i2, int i3, int i4);

    void setPath(ShaderSource shader);

    /**
     * Draws into the given layer through drawBlock, using the density scope and layout direction
     * that the caller supplies.
     */
    void drawLayer(
            DensityScope canvasHolder,
            LayoutDirection2 layoutDirection,
            LayerHandle layer,
            DrawBlock drawBlock
    );

}
