/*
 * Immutable value describing one checkout screen: its id, texts, mascot, buttons, timing, scene
 * and display flags. The constructor fills unspecified fields from a bit mask, and equals,
 * hashCode and toString cover all fifteen fields in the same order.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutScreen {
    public final CheckoutScreenId id;
    public final String title;
    public final String subtitle;
    public final Mascot mascot;
    public final List buttons;
    public final Integer autoCloseSeconds;
    public final String staffLine;
    public final String orderNumber;
    public final Scene scene;
    public final float sceneScale;
    public final String detail;
    public final CheckoutHint hint;
    public final boolean bottomBar;
    public final boolean showsCross;
    public final boolean staffEntry;

    /**
     * Each set bit in i replaces an argument with a default. Bits 4 (subtitle), 16 (buttons), 32
     * (autoCloseSeconds), 64 (staffLine), 128 (orderNumber), 1024 (detail) and 2048 (hint) give
     * null or the empty list. Bits 8192 and 16384 force showsCross and staffEntry to false. id,
     * mascot and scene always come from the arguments.
     */
    public CheckoutScreen(CheckoutScreenId id, String title, String str, Mascot mascot, List list, Integer num, String str2, String str3, Scene scene, String str4, CheckoutHint checkoutHint, boolean z, boolean z1, int i) {
        String subtitleValue = (i & 4) != 0 ? null : str;
        List buttonList = (i & 16) != 0 ? EmptyListValue.INSTANCE : list;
        // Calling getClass on title and on the chosen button list throws NullPointerException when
        // either is null, so both are required.
        title.getClass();
        buttonList.getClass();
        Integer num2 = (i & 32) != 0 ? null : num;
        String str5 = (i & 64) != 0 ? null : str2;
        String str6 = (i & 128) != 0 ? null : str3;
        // There is no scale argument: bit 512 alone picks 1.0, otherwise 0.8. Likewise bit 4096
        // gives bottomBar false, and a clear bit gives true. For example, i = 4 | 512 yields a
        // null subtitle, scale 1.0 and bottomBar true.
        float f2 = (i & 512) != 0 ? 1.0f : 0.8f;
        String str7 = (i & 1024) != 0 ? null : str4;
        CheckoutHint hintValue = (i & 2048) == 0 ? checkoutHint : null;
        boolean z2 = (i & 4096) == 0;
        boolean z3 = (i & 8192) != 0 ? false : z;
        boolean z4 = (i & 16384) == 0 ? z1 : false;
        this.id = id;
        this.title = title;
        this.subtitle = subtitleValue;
        this.mascot = mascot;
        this.buttons = buttonList;
        this.autoCloseSeconds = num2;
        this.staffLine = str5;
        this.orderNumber = str6;
        this.scene = scene;
        this.sceneScale = f2;
        this.detail = str7;
        this.hint = hintValue;
        this.bottomBar = z2;
        this.showsCross = z3;
        this.staffEntry = z4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutScreen)) {
            return false;
        }
        CheckoutScreen checkoutScreen = (CheckoutScreen) obj;
        // id, mascot and scene are compared by reference, and the other object fields through
        // EqualityUtils.areEqual.
        if (this.id != checkoutScreen.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, checkoutScreen.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, checkoutScreen.subtitle)) {
            return false;
        }
        if (this.mascot != checkoutScreen.mascot) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttons, checkoutScreen.buttons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoCloseSeconds, checkoutScreen.autoCloseSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.staffLine, checkoutScreen.staffLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, checkoutScreen.orderNumber)) {
            return false;
        }
        if (this.scene != checkoutScreen.scene) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0.
        if (Float.compare(this.sceneScale, checkoutScreen.sceneScale) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, checkoutScreen.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, checkoutScreen.hint)) {
            return false;
        }
        if (this.bottomBar != checkoutScreen.bottomBar) {
            return false;
        }
        if (this.showsCross != checkoutScreen.showsCross) {
            return false;
        }
        if (this.staffEntry != checkoutScreen.staffEntry) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and mascot are hashed without a null check, so they must be non-null here; nullable
        // fields contribute 0 when null.
        int hashCode = this.id.hashCode() * 31;
        int j = DataClassHelpers.mixString(this.title, hashCode, 31);
        String str = this.subtitle;
        int i = 0;
        // Fields are folded in with the multiplier 31, in the same order that equals checks them.
        int hashCode2 = (DataClassHelpers.mixList((this.mascot.hashCode() + ((j + (str == null ? 0 : str.hashCode())) * 31)) * 31, 31, this.buttons) + (this.autoCloseSeconds == null ? 0 : this.autoCloseSeconds.hashCode())) * 31;
        String str2 = this.staffLine;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.orderNumber;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Scene sceneValue = this.scene;
        int hashCode5 = sceneValue == null ? 0 : sceneValue.hashCode();
        int d = DataClassHelpers.mixHash(this.sceneScale, (hashCode4 + hashCode5) * 31, 31);
        String str4 = this.detail;
        int hashCode6 = (d + (str4 == null ? 0 : str4.hashCode())) * 31;
        CheckoutHint hintValue = this.hint;
        if (hintValue != null) {
            i = hintValue.hashCode();
        }
        // staffEntry is added last, with no further multiplication.
        return Boolean.hashCode(this.staffEntry) + DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean((hashCode6 + i) * 31, 31, this.bottomBar), 31, this.showsCross);
    }

    @Override
    public final String toString() {
        // Produces CheckoutScreen(id=..., title=..., ...) listing every field; staffLine,
        // orderNumber and the three booleans are appended in pairs through helper calls.
        StringBuilder sb = new StringBuilder("CheckoutScreen(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", mascot=");
        sb.append(this.mascot);
        sb.append(", buttons=");
        sb.append(this.buttons);
        sb.append(", autoCloseSeconds=");
        sb.append(this.autoCloseSeconds);
        sb.append(", staffLine=");
        DataClassHelpers.appendPair(sb, this.staffLine, ", orderNumber=", this.orderNumber, ", scene=");
        sb.append(this.scene);
        sb.append(", sceneScale=");
        sb.append(this.sceneScale);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", bottomBar=");
        DataClassHelpers.appendPair(sb, this.bottomBar, ", showsCross=", this.showsCross, ", staffEntry=");
        return DataClassHelpers.finish(sb, this.staffEntry, ")");
    }
}
