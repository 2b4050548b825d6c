/*
 * Compose content lambda that, when showIcon is set, shows a panel with a rounded person-add icon,
 * label and description text, and passes onClick and enabled through. The icon is built on first
 * use and kept in RoundedIcons.personAdd, so later compositions reuse it. When showIcon is false,
 * it emits an empty group and draws nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PersonAddIconContent implements Function3 {
    public final boolean showIcon;
    public final Function0 onClick;
    public final boolean enabled;

    public PersonAddIconContent(boolean showIcon, Function0 onClick, boolean enabled) {
        this.showIcon = showIcon;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer;
        int flags;
        ImageScaleHelper scope = (ImageScaleHelper) obj;
        composer = (Composer) obj2;
        flags = ((Integer) obj3).intValue();
        scope.getClass();
        // When the composer reports that the body need not run, the whole group is skipped and
        // nothing below executes.
        if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
        } else if (this.showIcon) {
            composer.startReplaceGroup(2059636383);
            AmountKind kind = AmountKind.SPEND;
            VectorIcon icon = RoundedIcons.personAdd;
            if (icon == null) {
                // Builds the rounded "person add" icon once and caches it
                VectorIconBuilder builder = new VectorIconBuilder("Rounded.PersonAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor fill = new SolidColor(ColorUtilsKt.black);
                // On the 24 by 24 viewport the path has three closed shapes: a circle of radius 4
                // centred at (15, 8), a plus sign centred at (5, 11), and a body spanning x 7 to
                // 23 and y 14 to 20.
                IconPathBuilder path = new IconPathBuilder(3);
                // Starts at the bottom of the circle; each relative curve is a quarter turn of
                // radius 4, moving through (19, 8), (15, 4) and (11, 8) back to (15, 12).
                path.moveTo(15.0F, 12.0F);
                path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                path.reflectiveCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
                path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                path.close();
                // Outline of the plus sign: each arm is 2 units wide and reaches x 1 to 9 and y 7
                // to 15. Each arm end is a half circle of radius 1, built from two relative
                // curves.
                path.moveTo(6.0F, 10.0F);
                path.lineTo(6.0F, 8.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(2.0F, 10.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                path.lineTo(6.0F, 10.0F);
                path.close();
                // Body: from the neck at (15, 14), the shoulders curve out to (7, 18) and (23,
                // 18), and the base runs along y = 20 with corners rounded at radius 1.
                path.moveTo(15.0F, 14.0F);
                path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                path.verticalLineToRelative(1.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineToRelative(-1.0F);
                path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
                icon = builder.build();
                // Once cached, the icon is no longer null, so the build branch is skipped on later
                // calls.
                RoundedIcons.personAdd = icon;
            }
            PanelComposables.PanelWidth(kind, icon, StringResources.INSTANCE.labelText(), StringResources.INSTANCE.descriptionText(), this.onClick, null, false, false, this.enabled, composer, 6, 224);
            composer.endReplaceGroup();
        } else {
            // An empty replace group here means both branches emit exactly one replace group.
            composer.startReplaceGroup(2060003485);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
