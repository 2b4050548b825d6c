/*
 * Builds a vector image as a tree of groups and paths, and the builder can be used only once.
 * nodes is a stack of open groups with the root at the bottom. addGroup pushes a group,
 * addPathNode appends a path to the top group, popGroup closes the top group into its parent, and
 * build closes everything left and wraps the root into a b43 with the viewport, size and tint
 * settings. Any call after build goes to q63.b with a single-use message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float viewportWidth;
    public final float viewportHeight;
    public final float defaultWidth;
    public final float defaultHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    /**
     * Stack of open groups, with the root always at index 0. popGroup needs at least one group
     * above the root.
     */
    public final ArrayList nodes;
    public final z33 root;
    /**
     * Set only by build and checked at the start of every mutating method.
     */
    public boolean built;

    public ImageVectorBuilder(String name, float viewportWidth, float viewportHeight, float defaultWidth, float defaultHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        // Bits of defaultsMask replace arguments with defaults: 1 replaces name, 32 tint color, 64
        // sets blend mode 5, and 128 sets autoMirror false. For example, mask 33 replaces only the
        // name and the tint. Viewport and default sizes are always used as passed.
        if ((defaultsMask & 1) != 0) {
            name = "";
        }

        if ((defaultsMask & 32) != 0) {
            tintColor = p51.g;
        }

        if ((defaultsMask & 64) != 0) {
            tintBlendMode = 5;
        }

        if ((defaultsMask & 128) != 0) {
            autoMirror = false;
        }

        this.name = name;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.nodes = new ArrayList();
        // The root is kept both as the first stack entry and in root, so build can still read it
        // after every other group has been popped.
        z33 rootGroup = new z33(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
        this.root = rootGroup;
        this.nodes.add(rootGroup);
    }

    public static void addSimpleGroup(ImageVectorBuilder builder, String name, List clipPathData) {
        // Zero rotation, pivot and translation with a scale of 1 gives an untransformed group that
        // stays open until popGroup or build.
        builder.addGroup(name, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, clipPathData);
    }

    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, g78 fill, g78 stroke, float strokeWidth, int strokeCap, int strokeJoin, float strokeMiter) {
        // Fill and stroke alpha are 1, trim runs from 0 to 1 with no offset, fill type is 0 and
        // the name is empty.
        builder.addPathNode(1.0F, 1.0F, strokeWidth, strokeMiter, 0.0F, 1.0F, 0.0F, 0, strokeCap, strokeJoin, fill, stroke, "", pathData);
    }

    public final void addGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData) {
        if (this.built) {
            q63.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }

        z33 group = new z33(name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, 512);
        this.nodes.add(group);
    }

    public final void addPathNode(float fillAlpha, float strokeAlpha, float strokeWidth, float strokeMiter, float trimStart, float trimEnd, float trimOffset, int fillType, int strokeCap, int strokeJoin, f40 fill, f40 stroke, String name, List pathData) {
        if (this.built) {
            q63.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }

        // Paths always land in the top open group, so the order of addGroup, addPath and popGroup
        // calls fixes the shape of the tree.
        ArrayList openNodes = this.nodes;
        ((z33)openNodes.get(openNodes.size() - 1)).j.add(new ka9(fillAlpha, strokeAlpha, strokeWidth, strokeMiter, trimStart, trimEnd, trimOffset, fillType, strokeCap, strokeJoin, fill, stroke, name, pathData));
    }

    public final b43 build() {
        if (this.built) {
            q63.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }

        // Folds every still open group into its parent.
        while(this.nodes.size() > 1) {
            this.popGroup();
        }

        int generatedKey = b43.k;
        z33 rootGroup = this.root;
        String groupName = rootGroup.a;
        float rotation = rootGroup.b;
        float pivotX = rootGroup.c;
        float pivotY = rootGroup.d;
        float scaleX = rootGroup.e;
        float scaleY = rootGroup.f;
        float translationX = rootGroup.g;
        float translationY = rootGroup.h;
        List clipPathData = rootGroup.i;
        ArrayList children = rootGroup.j;
        // The root's own transform and clip are copied into a ga9 together with all the children
        // it collected.
        ga9 rootVector = new ga9(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, children);
        b43 vector = new b43(this.name, this.viewportWidth, this.viewportHeight, this.defaultWidth, this.defaultHeight, rootVector, this.tintColor, this.tintBlendMode, this.autoMirror);
        this.built = true;
        return vector;
    }

    public final void popGroup() {
        if (this.built) {
            q63.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }

        ArrayList openNodes = this.nodes;
        // The removed group becomes a ga9 appended to the new top group's children, after any
        // siblings that were added there earlier.
        z33 group = (z33)openNodes.remove(openNodes.size() - 1);
        List clipPathData = group.i;
        ArrayList children = group.j;
        ((z33)openNodes.get(openNodes.size() - 1)).j.add(new ga9(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, clipPathData, children));
    }

}
