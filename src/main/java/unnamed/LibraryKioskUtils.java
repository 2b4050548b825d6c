/*
 * The libraries' members of the R8-merged KioskUtils bag, split off whole (the app's stay in KioskUtils):
 * AndroidX core (app-op permission check, typed arrays, complex colours), the pooling container and view
 * tree helpers, Compose (insets packing, text field decoration, caption and icon providers, rect and
 * position helpers, a lazy interval's item and key lookup as the abstract base of NavBackStackEntryInfo and
 * RouteTable), media3's cue spans, okio's read, kotlinx's coroutine yield and error handler, a date-time
 * grammar's regex, index and rounding checks.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.os.Binder;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import com.bogoslavskiy.calrorel.kiosk.R;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import org.xmlpull.v1.XmlPullParser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Abstract only because getItem and getKeyOrPlaceholder need a subclass to supply getItemProvider.
 * Every other member is static and needs no instance, so the helpers can be called without
 * subclassing.
 */
public abstract class LibraryKioskUtils {
    /**
     * Checks a permission together with its app op.
     *
     * @return 0 if granted, -1 if the permission is denied, -2 if the app op is denied
     */
    public static int checkAppOpPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();

        // The platform permission is checked first, for this process's own pid and uid. A denial
        // (checkPermission returning -1, PERMISSION_DENIED) ends the method with -1 before any app
        // op is looked at. This keeps a denied permission distinguishable from a denied app op.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }

        // permissionToOp returns null for a permission that has no app op. In that case the
        // granted permission alone decides the outcome, and 0 is returned without touching
        // AppOpsManager.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null)
            return 0;

        // When the context reports no package name, the first package registered for the uid is
        // used instead. A uid with no packages at all is treated as denied and gets -1.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages != null && packages.length > 0)
                packageName = packages[0];
            else
                return -1;
        }

        int myUid = android.os.Process.myUid();
        String myPackageName = context.getPackageName();

        int mode;
        if (myUid == uid && Objects.equals(myPackageName, packageName)) {
            // On API 29 and later the op is checked for Binder.getCallingUid(). If
            // getSystemService yields no AppOpsManager, mode is set to 1 (MODE_IGNORED), which the
            // final line turns into -2.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                int ignored = 1;
                mode = appOpsManager == null
                        ? 1
                        : appOpsManager.checkOpNoThrow(op, callingUid, packageName);

                // The proxy check passed, so the app itself is checked under its op package name
                if (mode == 0) {
                    String opPackageName = yn.b(context);
                    // The second check replaces mode, so both checks must give MODE_ALLOWED (0)
                    // for the method to return 0. A null AppOpsManager in this step falls back to
                    // 1 and therefore also ends in -2.
                    mode = appOpsManager != null
                            ? appOpsManager.checkOpNoThrow(op, uid, opPackageName)
                            : ignored;
                }
            } else {
                // Before API 29, noteProxyOpNoThrow both checks the op and records it for
                // packageName. Its result is the only mode used on this path.
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Every mode other than MODE_ALLOWED (0) becomes -2, including MODE_IGNORED, MODE_ERRORED
        // and MODE_DEFAULT. Callers therefore see 0 for granted, -1 for a permission denial and -2
        // for an app-op denial.
        return mode != 0 ? -2 : 0;
    }
    
    /**
     * Reads four components from insets with fe1.j, fe1.h, fe1.i and fe1.g and passes them to
     * ge1.a in an order chosen by layoutDirection. For av4.Horizontal the order is j, h, i, g, the
     * same as reverseInsets. For any other value, including null, both pairs swap and the order is
     * i, g, j, h.
     */
    public static long directionalInsets(long insets, av4 layoutDirection) {
        return ge1.a(
                layoutDirection == av4.Horizontal ? fe1.j(insets) : fe1.i(insets),
                layoutDirection == av4.Horizontal ? fe1.h(insets) : fe1.g(insets),
                layoutDirection == av4.Horizontal ? fe1.i(insets) : fe1.j(insets),
                layoutDirection == av4.Horizontal ? fe1.g(insets) : fe1.h(insets));
    }
    
    /**
     * The result's first component is always 0, and the second and fourth are copied from
     * systemInsets through fe1.h and fe1.g. The third is kept only when the bit with value 4 is
     * set in dockedSide. Example: dockedSide 5 (binary 101) keeps fe1.i(systemInsets), while
     * dockedSide 3 (binary 011) gives 0 there.
     */
    public static long insetsWithFlag(int dockedSide, long systemInsets) {
        return ge1.a(
                0,
                fe1.h(systemInsets),
                ((dockedSide & 4) != 0) ? fe1.i(systemInsets) : 0,
                fe1.g(systemInsets));
    }
    
    /**
     * Creates an id9 through the class's no-argument constructor, which has to be public. The
     * result is cast to id9, so a class of another type fails with ClassCastException, and that
     * exception is rethrown through sneakyThrow.
     */
    public static id9 newInstanceOf(Class clazz) {
        try {
            Constructor declaredConstructor;
            try {
                // Passing null as the parameter-type array asks for the no-argument constructor.
                // If there is none, the class and exception go to wh6.m, and null is returned if
                // that call comes back normally.
                declaredConstructor = clazz.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                wh6.m("Cannot create an instance of ", clazz, e);
                return null;
            }
            // Only a public constructor is invoked. Any other one causes a RuntimeException naming
            // the class, and the outer catch passes it to sneakyThrow unchanged.
            if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                try {
                    Object newInstance = declaredConstructor.newInstance(null);
                    // getClass here throws NullPointerException if the created value were null,
                    // before the cast runs.
                    newInstance.getClass();
                    return (id9) newInstance;
                } catch (InstantiationException e) {
                    wh6.m("Cannot create an instance of ", clazz, e);
                    return null;
                } catch (IllegalAccessException e) {
                    wh6.m("Cannot create an instance of ", clazz, e);
                    return null;
                }
            } else
                throw new RuntimeException("Cannot create an instance of " + clazz);
        } catch (Throwable thrown) {
            // Everything thrown inside the try block reaches the caller as the original exception
            // object, including errors from wh6.m and from the constructor itself. sneakyThrow
            // never returns normally, so the throw statement is never reached.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the a field of the given km8. A null argument fails the instanceof test, goes to
     * kn1.s together with the message, and null is returned if that call comes back.
     */
    public static final j7 unwrapPosition(km8 crossAxisAlignment) {
        if (crossAxisAlignment instanceof km8) {
            return crossAxisAlignment.a;
        }
        kn1.s("Unknown position: ", crossAxisAlignment);
        return null;
    }
    
    /**
     * Returns null unless the XML element declares android:tint. The tint value is always read
     * from index 1 of arr, so the attribute array used to build arr must place tint there.
     */
    public static ColorStateList loadTintColorList(TypedArray arr, XmlPullParser xmlPullParser, Resources.Theme theme) {
        if (!hasAttribute(xmlPullParser, "tint")) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        arr.getValue(1, typedValue);
        int i = typedValue.type;
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute reference that was never
        // resolved. This happens when obtainAttributes ran without a theme, and such a value is
        // rejected with UnsupportedOperationException instead of being read as a color.
        if (i == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        }
        // Types 28 to 31 are TYPE_FIRST_COLOR_INT through TYPE_LAST_COLOR_INT, the inline color
        // forms. For these the raw ARGB in data becomes a single-color ColorStateList and no
        // resource is loaded.
        if (i >= 28 && i <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        Resources resources = arr.getResources();
        // Any other value is treated as a color-state-list resource. A resource id of 0 makes
        // getXml throw Resources.NotFoundException, and that exception, like any exception from
        // h61.a, is logged under CSLCompat, after which null is returned.
        int resourceId = arr.getResourceId(1, 0);
        ThreadLocal threadLocal = h61.a;
        ColorStateList colorStateList = null;
        try {
            XmlPullParser xml = resources.getXml(resourceId);
            colorStateList = h61.a(resources, xml, theme);
        } catch (Exception e) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
        }
        return colorStateList;
    }
    
    public static qc loadComplexColor(
        TypedArray arr,
        XmlPullParser parser,
        Resources.Theme theme,
        String name,
        int index
    ) {
        // Falls back to a qc with no shader, no color state list and color 0 in three cases: the
        // named android attribute is absent, qc.e throws, or qc.e returns null. The caller
        // therefore always gets a non-null qc.
        if (hasAttribute(parser, name)) {
            TypedValue value = new TypedValue();
            arr.getValue(index, value);
            // An inline color (types 28 to 31) becomes a qc holding only that raw color value,
            // with no shader and no state list.
            if (value.type >= 28 && value.type <= 31) {
                return new qc((Shader) null, (ColorStateList) null, value.data);
            }
            Resources resources = arr.getResources();
            int resourceId = arr.getResourceId(index, 0);
            qc complexColor = null;
            try {
                // qc.e builds the color from the resource id and the theme. Any exception is
                // logged under ComplexColorCompat, and the method then falls through to the
                // default qc at the end.
                complexColor = qc.e(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new qc((Shader) null, (ColorStateList) null, 0);
    }
    
    /**
     * Returns the view's real parent when it has one. Otherwise it returns a ViewParent stored
     * under the R.id.view_tree_disjoint_parent tag, and null when neither exists. getClass makes a
     * null view fail at once with NullPointerException.
     */
    public static final ViewParent findViewTreeParent(View view) {
        view.getClass();
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        // A tag object that is not a ViewParent is ignored, so a detached view without a suitable
        // tag yields null.
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }
    
    /**
     * Creates at most one b96 per view and stores it under
     * R.id.pooling_container_listener_holder_tag, so repeated calls on the same view return the
     * same holder. An object of another type stored under this tag makes the cast throw
     * ClassCastException.
     */
    public static final b96 getPoolingContainerListener(View view) {
        b96 poolingContainerListenerHolder =
                (b96) view.getTag(R.id.pooling_container_listener_holder_tag);
        // Creating the holder on demand means that a read-only caller such as
        // disposeTreeLifecycles also attaches an empty holder to every view it visits.
        if (poolingContainerListenerHolder == null) {
            poolingContainerListenerHolder = new b96();
            view.setTag(R.id.pooling_container_listener_holder_tag, poolingContainerListenerHolder);
        }
        return poolingContainerListenerHolder;
    }
    
    /**
     * Only the Android resource namespace is searched. An attribute written without the android:
     * prefix therefore counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }
    
    /**
     * With a theme, obtainStyledAttributes is called with no default style attribute and no
     * default style resource, so theme references are resolved. Without a theme,
     * res.obtainAttributes leaves attribute references as TYPE_ATTRIBUTE, which loadTintColorList
     * then rejects.
     */
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
    
    /**
     * Copies at most the bytes of the buffer's head segment into sink and returns how many were
     * copied. It returns -1 when no bytes are available even after asking source for more, and 0
     * when sink has no room left.
     */
    public static final int readFromSource(o78 source, ByteBuffer sink) {
        source.getClass();
        sink.getClass();
        // When the buffer's Z field is 0, source.g(8192) is asked to fill it. If Z is still 0
        // afterwards, the source counts as exhausted and -1 is returned.
        if (source.d().Z == 0L) {
            source.g(8192L);
            if (source.d().Z == 0L) {
                return -1;
            }
        }
        l40 buffer = source.d();
        buffer.getClass();
        // buffer.v() being true also reports end of input with -1, before any fields of the
        // segment are read.
        if (buffer.v()) {
            return -1;
        }
        if (buffer.v()) {
            ca0.n("Buffer is empty");
            return 0;
        }
        fv7 segment = buffer.X;
        segment.getClass();
        byte[] bytes = segment.a;
        int pos = segment.b;
        int limit = segment.c;
        // The copy is limited both by sink.remaining() and by the bytes between pos and limit in
        // the head segment. Example: pos 100, limit 612 and 300 free bytes in sink copy 300 bytes;
        // with 1000 free bytes, 512 are copied.
        int min = Math.min(sink.remaining(), limit - pos);
        sink.put(bytes, pos, min);
        // A full sink copies nothing. The method returns 0 without calling skip, so the buffer
        // keeps its position.
        if (min == 0) {
            return min;
        }
        if (min < 0) {
            ca0.o("Returned negative read bytes count");
            return 0;
        }
        if (min > segment.b()) {
            ca0.o("Returned too many bytes");
            return 0;
        }
        // skip is called only after the put, with the same count that was copied, so buffer and
        // sink advance by the same number of bytes.
        buffer.skip(min);
        return min;
    }
    
    // validateSnoCount (the receipt's tax system from the register's mask) is SnoChoice.validateSnoCount.

    /**
     * Runs inside a composer.a0(1967007413) / composer.p(false) pair. The tl7(15) init object is
     * created once, and r73.L is asked for an oq7 with no inputs, oq7.b0 and that init.
     */
    public static final oq7 rememberWrapperState(Composer composer) {
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new tl7(15);
            composer.updateRememberedValue(cached);
        }
        Function0 init = (Function0) cached;
        oq7 state = (oq7) r73.L(inputs, oq7.b0, init, composer, 384);
        // Z is reassigned on every call, not only when the oq7 is first created, so it always
        // holds the latest value read through composer.j(sq7.a).
        state.Z = (qq7) composer.consume(sq7.a);
        composer.endReplaceGroup();
        return state;
    }
    
    /**
     * Resets cue.k to -Float.MAX_VALUE and cue.j to Integer.MIN_VALUE before looking at the text.
     * These two resets happen even when the text carries no spans.
     */
    public static void clearSizeSpans(hj1 cue) {
        cue.k = -3.4028235E38f;
        cue.j = Integer.MIN_VALUE;
        
        // Text that is not Spanned cannot carry size spans, so the method stops right after the
        // two field resets.
        if (!(cue.a instanceof Spanned)) return;
        // Spanned but immutable text is copied into a SpannableString so that spans can be removed
        // from it. cue.b is set to null at the same moment the text is replaced.
        if (!(cue.a instanceof Spannable)) {
            cue.a = SpannableString.valueOf(cue.a);
            cue.b = null;
        }
        Spannable spannable = (Spannable) (cue.a);
        // getSpans returns a new array, so removing spans from the text while looping over that
        // array does not disturb the loop. Spans of every other type stay on the text.
        Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
        for (Object span : spans) {
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                spannable.removeSpan(span);
            }
        }
    }
    
    /**
     * Turns a size into an absolute value by its type: type 0 multiplies by fullHeight, type 1 by
     * paddedHeight, and type 2 returns size unchanged. The -Float.MAX_VALUE sentinel, and any
     * other type, give -Float.MAX_VALUE. Example: type 0, size 0.05 and fullHeight 1080 give 54.0.
     */
    public static float scaleByMode(int sizeType, float size, int paddedHeight, int fullHeight) {
        if (size == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (sizeType == 0) {
            return size * fullHeight;
        }
        if (sizeType == 1) {
            return size * paddedHeight;
        }
        if (sizeType == 2) {
            return size;
        }
        return -3.4028235E38f;
    }
    
    /**
     * Passes the four components to ge1.a in the order j, h, i, g. This is the same order
     * directionalInsets uses for av4.Horizontal.
     */
    public static final long reverseInsets(long insets) {
        return ge1.a(
                fe1.j(insets),
                fe1.h(insets),
                fe1.i(insets),
                fe1.g(insets));
    }
    
    public static final void renderTextField(
        CharSequence label,
        Function2 leadingIcon,
        km8 textFieldColors,
        no2 trailingIcon,
        Function2 contentDescription,
        Function2 placeholder,
        boolean isError,
        boolean enabled,
        boolean needHightlight,
        fk5 shape,
        zy5 contentPadding,
        vl8 strings,
        fa1 bottomBar,
        Composer composer,
        int changed,
        int changed1
    ) {
        // composer.b0(546805032) opens a group that composer.t closes at the end. The t97 returned
        // by composer.t, when not null, gets a zl8 holding every argument and both changed masks.
        composer.startRestartGroup(546805032);
        int dirty;
        // dirty and dirty1 collect one bit pair per parameter. When the caller left a parameter's
        // slot at zero in changed or changed1, the composer is asked about that argument and the
        // higher of the two values is OR-ed in if it answers true. Slots the caller already filled
        // are kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(1) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(leadingIcon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(textFieldColors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(trailingIcon) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(contentDescription) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // Some slots are probed with null, and the first slot with the constant 1, instead of
            // with an argument. They still take their bit pair, so every later argument keeps the
            // same position in dirty and dirty1.
            dirty |= composer.changedInstance(null) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(placeholder) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (composer.changedInstance(null) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(isError) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(needHightlight) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(shape) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changed(contentPadding) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changed(strings) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changedInstance(bottomBar) ? 8388608 : 4194304;
        }
        // composer.R receives the lowest bit of dirty and whether dirty or dirty1 differ from
        // fixed bit patterns. When it returns false, the whole body is skipped through composer.U,
        // and only the restart object is updated.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x492493) != 4793490, dirty & 1)) {
            // The focus flag is the value of the state td1.q returns for shape. Focus decides the
            // input state first; without focus, an empty label gives UnfocusedEmpty and a
            // non-empty label gives UnfocusedNotEmpty.
            boolean isFocused = (Boolean) td1.q(shape, composer, dirty1 >> 12 & 0xe).getValue();
            h73 unfocusedNotEmpty = h73.UnfocusedNotEmpty;
            h73 unfocusedEmpty = h73.UnfocusedEmpty;
            h73 focused = h73.Focused;
            h73 inputState = isFocused ? focused : label.length() == 0 ? unfocusedEmpty : unfocusedNotEmpty;
            long color;
            // The indicator color is chosen in a fixed order: disabled first, then needHightlight,
            // then focus, then the unfocused color. All four colors come from fields of strings.
            if (!enabled) {
                color = strings.z;
            } else if (needHightlight) {
                color = strings.A;
            } else if (isFocused) {
                color = strings.x;
            } else {
                color = strings.y;
            }
            a49 textFieldTokens = (a49) composer.consume(c49.a);
            io8 textStyle = textFieldTokens.j;
            io8 supportingStyle = textFieldTokens.l;
            long textStyleColor = textStyle.b();
            int unspecifiedHash = p51.h;
            long transparentColor = p51.g;
            boolean needsTextColorFix;
            // needsTextColorFix is true when p51.c against p51.g holds for exactly one of the two
            // style colors, textStyle and supportingStyle. It is false when both colors pass that
            // test or both fail it.
            if (p51.c(textStyleColor, transparentColor) && !p51.c(supportingStyle.b(), transparentColor)
                    || !p51.c(textStyle.b(), transparentColor) && p51.c(supportingStyle.b(), transparentColor)) {
                needsTextColorFix = true;
            } else {
                needsTextColorFix = false;
            }
            long supportingTextColor = supportingStyle.b();
            // A style color is replaced by the indicator color only when the fix flag is set and
            // the color is exactly 16. Any other value stays as the style gave it.
            if (needsTextColorFix && supportingTextColor == 16L) {
                supportingTextColor = color;
            }
            long labelColor = textStyle.b();
            if (needsTextColorFix && labelColor == 16L) {
                labelColor = color;
            }
            // hasTrailingIcon is 1 when a trailingIcon lambda is supplied. It changes the targets
            // chosen for state ordinal 1 in all three float animations below.
            int hasTrailingIcon = trailingIcon != null ? 1 : 0;
            // ch4.V creates a transition over the h73 input state, labelled TextFieldInputState.
            // Its a field supplies the current state and its d field the target state, and each
            // animated value below computes a float for both of them.
            g19 transition = ch4.V(inputState, "TextFieldInputState", composer, 48, 0);
            gb1 currentState = transition.a;
            y06 targetState = transition.d;
            q88 spatialSpec = u83.N(ph5.FastSpatial, composer);
            e39 floatConverter = z85.M;

            h73 currentForProgress = (h73) currentState.n();
            composer.startReplaceGroup(-1436405362);
            int progressOrdinal = currentForProgress.ordinal();
            float secondaryAlphaTarget = 0.0F;
            float progressFrom;
            // Label progress by state ordinal: 0 and 2 give 1.0, and 1 gives 0.0 with a trailing
            // icon or 1.0 without one. Any other ordinal calls f61.c and ends the method at once.
            if (progressOrdinal != 0) {
                if (progressOrdinal != 1) {
                    if (progressOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    progressFrom = 1.0F;
                } else if (hasTrailingIcon != 0) {
                    progressFrom = 0.0F;
                } else {
                    progressFrom = 1.0F;
                }
            } else {
                progressFrom = 1.0F;
            }
            composer.endReplaceGroup();
            Float progressFromValue = progressFrom;
            h73 targetForProgress = (h73) targetState.getValue();
            composer.startReplaceGroup(-1436405362);
            int progressTargetOrdinal = targetForProgress.ordinal();
            float progressTo;
            // The target state is mapped with exactly the same rule as the current state, so a
            // state that does not change animates from a value to itself.
            if (progressTargetOrdinal != 0) {
                if (progressTargetOrdinal != 1) {
                    if (progressTargetOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    progressTo = 1.0F;
                } else if (hasTrailingIcon != 0) {
                    progressTo = 0.0F;
                } else {
                    progressTo = 1.0F;
                }
            } else {
                progressTo = 1.0F;
            }
            composer.endReplaceGroup();
            Float progressToValue = progressTo;
            transition.f();
            composer.startReplaceGroup(-709912974);
            composer.endReplaceGroup();
            z09 labelProgress = ch4.r(transition, progressFromValue, progressToValue, spatialSpec, floatConverter,
                    composer, 196608);

            ph5 fastEffects = ph5.FastEffects;
            q88 labelIn = u83.N(fastEffects, composer);
            q88 labelOut = u83.N(ph5.SlowEffects, composer);
            h73 currentForPlaceholder = (h73) currentState.n();
            composer.startReplaceGroup(-1093194547);
            int placeholderOrdinal = currentForPlaceholder.ordinal();
            float placeholderFrom;
            // Placeholder alpha by ordinal: 0 gives 1.0 and 2 gives 0.0. Ordinal 1 gives 1.0 only
            // when there is no trailing icon, which is the opposite of the rule used for label
            // progress.
            if (placeholderOrdinal != 0) {
                if (placeholderOrdinal != 1) {
                    if (placeholderOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    placeholderFrom = 0.0F;
                } else if (hasTrailingIcon == 0) {
                    placeholderFrom = 1.0F;
                } else {
                    placeholderFrom = 0.0F;
                }
            } else {
                placeholderFrom = 1.0F;
            }
            composer.endReplaceGroup();
            Float placeholderFromValue = placeholderFrom;
            h73 targetForPlaceholder = (h73) targetState.getValue();
            composer.startReplaceGroup(-1093194547);
            int placeholderTargetOrdinal = targetForPlaceholder.ordinal();
            float placeholderTo;
            if (placeholderTargetOrdinal != 0) {
                if (placeholderTargetOrdinal != 1) {
                    if (placeholderTargetOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    placeholderTo = 0.0F;
                } else if (hasTrailingIcon == 0) {
                    placeholderTo = 1.0F;
                } else {
                    placeholderTo = 0.0F;
                }
            } else {
                placeholderTo = 1.0F;
            }
            composer.endReplaceGroup();
            Float placeholderToValue = placeholderTo;
            x09 segment = transition.f();
            composer.startReplaceGroup(-984009111);
            // FastEffects (labelIn) is used for the change from Focused to UnfocusedEmpty. It is
            // also used for every change that is neither UnfocusedEmpty to Focused nor
            // UnfocusedNotEmpty to UnfocusedEmpty; those two get SlowEffects (labelOut).
            q88 placeholderSpec = segment.a(focused, unfocusedEmpty)
                    || !segment.a(unfocusedEmpty, focused) && !segment.a(unfocusedNotEmpty, unfocusedEmpty)
                    ? labelIn : labelOut;
            composer.endReplaceGroup();
            z09 placeholderAlpha = ch4.r(transition, placeholderFromValue, placeholderToValue, placeholderSpec,
                    floatConverter, composer, 196608);

            h73 currentForSecondary = (h73) currentState.n();
            composer.startReplaceGroup(-1258455321);
            int secondaryOrdinal = currentForSecondary.ordinal();
            float secondaryFrom;
            // The current value of the secondary alpha uses the same rule as label progress and
            // always animates with labelIn.
            if (secondaryOrdinal != 0) {
                if (secondaryOrdinal != 1) {
                    if (secondaryOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    secondaryFrom = 1.0F;
                } else if (hasTrailingIcon != 0) {
                    secondaryFrom = 0.0F;
                } else {
                    secondaryFrom = 1.0F;
                }
            } else {
                secondaryFrom = 1.0F;
            }
            composer.endReplaceGroup();
            Float secondaryFromValue = secondaryFrom;
            h73 targetForSecondary = (h73) targetState.getValue();
            composer.startReplaceGroup(-1258455321);
            int secondaryTargetOrdinal = targetForSecondary.ordinal();
            // secondaryAlphaTarget starts at 0.0 and is set to 1.0 in every case except ordinal 1
            // with a trailing icon, where it stays 0.0.
            if (secondaryTargetOrdinal != 0) {
                if (secondaryTargetOrdinal != 1) {
                    if (secondaryTargetOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    secondaryAlphaTarget = 1.0F;
                } else if (hasTrailingIcon == 0) {
                    secondaryAlphaTarget = 1.0F;
                }
            } else {
                secondaryAlphaTarget = 1.0F;
            }
            composer.endReplaceGroup();
            Float secondaryToValue = secondaryAlphaTarget;
            transition.f();
            composer.startReplaceGroup(2126293195);
            composer.endReplaceGroup();
            z09 secondaryAlpha = ch4.r(transition, secondaryFromValue, secondaryToValue, labelIn, floatConverter,
                    composer, 196608);

            // Target states that the gm8 switch map puts on case 1 use supportingTextColor; every
            // other state uses labelColor. The same lookup decides the color the animation starts
            // from.
            q88 colorSpec = u83.N(fastEffects, composer);
            h73 targetForColor = (h73) targetState.getValue();
            composer.startReplaceGroup(-12973394);
            int[] stateMap = gm8.$SwitchMap$unnamed$dn8;
            long baseColor;
            switch (stateMap[targetForColor.ordinal()]) {
                case 1:
                    baseColor = supportingTextColor;
                    break;
                default:
                    baseColor = labelColor;
                    break;
            }
            composer.endReplaceGroup();
            d61 baseColorSpace = p51.f(baseColor);
            boolean baseColorSpaceChanged = composer.changed(baseColorSpace);
            Object cachedBaseConverter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The e39 built from zh.d0 and di(2, colorSpace) is rebuilt only when the color space
            // from p51.f differs according to composer.f, or when nothing has been cached yet.
            // Otherwise the cached one is reused.
            if (baseColorSpaceChanged || cachedBaseConverter == empty) {
                zh toVector = zh.d0;
                di fromVector = new di(2, baseColorSpace);
                e39 converter = new e39(toVector, fromVector);
                composer.updateRememberedValue(converter);
                cachedBaseConverter = converter;
            }
            e39 baseColorConverter = (e39) cachedBaseConverter;
            h73 currentForColor = (h73) currentState.n();
            composer.startReplaceGroup(-12973394);
            long fromColor;
            switch (stateMap[currentForColor.ordinal()]) {
                case 1:
                    fromColor = supportingTextColor;
                    break;
                default:
                    fromColor = labelColor;
                    break;
            }
            composer.endReplaceGroup();
            p51 fromBaseColor = new p51(fromColor);
            h73 targetForColor2 = (h73) targetState.getValue();
            composer.startReplaceGroup(-12973394);
            // supportingTextColor is reused as the target color here. It keeps its value for case
            // 1 and is overwritten with labelColor otherwise, so any later read of
            // supportingTextColor sees the overwritten value.
            switch (stateMap[targetForColor2.ordinal()]) {
                case 1:
                    break;
                default:
                    supportingTextColor = labelColor;
                    break;
            }
            composer.endReplaceGroup();
            p51 toBaseColor = new p51(supportingTextColor);
            transition.f();
            composer.startReplaceGroup(1954111929);
            composer.endReplaceGroup();
            z09 animatedBaseColor = ch4.r(transition, fromBaseColor, toBaseColor, colorSpec, baseColorConverter,
                    composer, 196608);

            h73 targetForIndicator = (h73) targetState.getValue();
            composer.startReplaceGroup(-464752477);
            composer.endReplaceGroup();
            // Both ends of this color animation are the current indicator color, whatever the
            // input state. The state lookups in between select no different value.
            d61 colorSpace = p51.f(color);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object cachedConverter = composer.rememberedValue();
            if (colorSpaceChanged || cachedConverter == empty) {
                zh toVector = zh.d0;
                di fromVector = new di(2, colorSpace);
                e39 converter = new e39(toVector, fromVector);
                composer.updateRememberedValue(converter);
                cachedConverter = converter;
            }
            e39 colorConverter = (e39) cachedConverter;
            h73 currentForIndicator = (h73) currentState.n();
            composer.startReplaceGroup(-464752477);
            composer.endReplaceGroup();
            p51 fromColorValue = new p51(color);
            h73 targetForIndicator2 = (h73) targetState.getValue();
            composer.startReplaceGroup(-464752477);
            composer.endReplaceGroup();
            p51 toColorValue = new p51(color);
            transition.f();
            composer.startReplaceGroup(1190923886);
            composer.endReplaceGroup();
            z09 animatedColor = ch4.r(transition, fromColorValue, toColorValue, colorSpec, colorConverter, composer,
                    196608);

            // labelHolder is created once and passed into the cm8 label lambda. Later calls
            // therefore hand the same fm8 object to it.
            Object cachedHolder = composer.rememberedValue();
            if (cachedHolder == empty) {
                cachedHolder = new fm8();
                composer.updateRememberedValue(cachedHolder);
            }
            fm8 labelHolder = (fm8) cachedHolder;
            fa1 decoratedLabel;
            io8 labelStyle;
            boolean alwaysTrue;
            // The decorated label exists only when trailingIcon is given. It packs both styles,
            // the progress and color animations, the fix flag, trailingIcon and labelHolder into a
            // cm8 through k64.E.
            if (trailingIcon == null) {
                composer.startReplaceGroup(-1891724857);
                composer.endReplaceGroup();
                decoratedLabel = null;
                labelStyle = textStyle;
                alwaysTrue = true;
            } else {
                composer.startReplaceGroup(-1891724856);
                alwaysTrue = true;
                labelStyle = textStyle;
                decoratedLabel = ComposableLambdaKt.rememberComposableLambda(-1076580032, true, new cm8(labelStyle, supportingStyle, labelProgress, animatedColor,
                        needsTextColorFix, animatedBaseColor, trailingIcon, labelHolder), composer, 54);
                composer.endReplaceGroup();
            }
            // The placeholder color follows the same order as the indicator color (disabled,
            // highlight, focus, unfocused), using the D, E, B and C fields of strings.
            long placeholderColor = !enabled ? strings.D : needHightlight ? strings.E : isFocused ? strings.B : strings.C;
            Object cachedShowPlaceholder = composer.rememberedValue();
            if (cachedShowPlaceholder == empty) {
                lq7 policy = lq7.O0;
                // showPlaceholder is the q89.p result over an hn5 wrapping placeholderAlpha with
                // mode 3 and policy lq7.O0. It is built once and reused on every later call.
                cachedShowPlaceholder = q89.p(new hn5(placeholderAlpha, 3), policy);
                composer.updateRememberedValue(cachedShowPlaceholder);
            }
            State showPlaceholder = (State) cachedShowPlaceholder;
            fa1 decoratedPlaceholder;
            // The placeholder is built only when contentDescription is supplied, the label text is
            // empty and showPlaceholder reads true. In every other case null is passed for it.
            if (contentDescription != null && label.length() == 0 && (Boolean) showPlaceholder.getValue()) {
                composer.startReplaceGroup(-1890614312);
                decoratedPlaceholder = ComposableLambdaKt.rememberComposableLambda(1405547205, true,
                        new dm8(placeholderAlpha, placeholderColor, labelStyle, contentDescription), composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1890217110);
                composer.endReplaceGroup();
                decoratedPlaceholder = null;
            }
            Object cachedShowSecondary = composer.rememberedValue();
            if (cachedShowSecondary == empty) {
                lq7 policy = lq7.O0;
                cachedShowSecondary = q89.p(new hn5(secondaryAlpha, 4), policy);
                composer.updateRememberedValue(cachedShowSecondary);
            }
            State showSecondary = (State) cachedShowSecondary;
            composer.startReplaceGroup(-1889500886);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1888924534);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1888749663);
            composer.endReplaceGroup();
            // The icon color again follows disabled, highlight, focus, unfocused, here using the
            // v, w, t and u fields of strings. It is applied only when placeholder is non-null,
            // through an em8 lambda.
            long iconColor = !enabled ? strings.v : needHightlight ? strings.w : isFocused ? strings.t : strings.u;
            fa1 decoratedIcon;
            if (placeholder == null) {
                composer.startReplaceGroup(-1888469888);
                composer.endReplaceGroup();
                decoratedIcon = null;
            } else {
                composer.startReplaceGroup(-1888469887);
                decoratedIcon = ComposableLambdaKt.rememberComposableLambda(1334518521, true, new em8(iconColor, placeholder), composer, 54);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-1888176380);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1886778186);
            Object cachedSize = composer.rememberedValue();
            if (cachedSize == empty) {
                // labelSize starts as an h48 of 0. The same state is shared by the bm8 container
                // and the yl8 measure object, which connects the two.
                cachedSize = q89.C(new h48(0L));
                composer.updateRememberedValue(cachedSize);
            }
            fl5 labelSize = (fl5) cachedSize;
            fa1 container = ComposableLambdaKt.rememberComposableLambda(528115858, true, new bm8(labelSize, textFieldColors, contentPadding, bottomBar), composer, 54);
            nv4 progressGetter = new nv4(0, 5, q98.class, labelProgress, "value", "getValue()Ljava/lang/Object;");
            hm8 progressProvider = new hm8(progressGetter);
            // The yl8 measure object is rebuilt when the textFieldColors slot in dirty equals 2048
            // or composer.f reports labelProgress as different. Otherwise the cached one is
            // reused.
            boolean invalid = ((dirty & 0x1c00) != 2048 ? false : alwaysTrue) | composer.changed(labelProgress);
            Object cachedMeasure = composer.rememberedValue();
            if (invalid || cachedMeasure == empty) {
                cachedMeasure = new yl8(textFieldColors, labelProgress, labelSize);
                composer.updateRememberedValue(cachedMeasure);
            }
            // The two trailing ints are put together by shifting slices of dirty and dirty1 into
            // new positions. Reordering the parameters of g83.c or of this method means these
            // shifts have to change too.
            g83.c(leadingIcon, decoratedPlaceholder, decoratedLabel, null, decoratedIcon, null, null, isError,
                    textFieldColors, progressProvider, (Function1) cachedMeasure, container, null, contentPadding, composer,
                    dirty >> 3 & 0x70 | 6 | dirty1 << 21 & 0xe000000 | dirty << 18 & 0x70000000,
                    0xe000 & dirty1 >> 3 | 0x180);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // This runs whether or not the body was skipped, so the restart object always receives the
        // latest arguments.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new zl8(label, leadingIcon, textFieldColors, trailingIcon, contentDescription,
                    placeholder, isError, enabled, needHightlight, shape, contentPadding, strings, bottomBar, changed,
                    changed1));
        }
    }
    
    /**
     * Runs da3.d with color, textStyle and text unless composer.R says to skip, in which case
     * composer.U is called instead. At the end the restart object gets a gs6 holding the same
     * arguments.
     */
    public static final void renderCaption(long color, io8 textStyle, Function2 text, Composer composer, int changed) {
        composer.startRestartGroup(396611577);
        // Unlike renderTextField, the bits for color and textStyle are always probed and OR-ed
        // into changed, whatever the caller set. Only text checks its own slot first. The mask
        // 0x3fe clears bit 0 and keeps bits 1 to 9 for da3.d.
        int dirty = (composer.changed(color) ? 4 : 2) | changed | (composer.changed(textStyle) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(text) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            da3.d(color, textStyle, text, composer, dirty & 0x3fe);
        } else composer.skipToGroupEnd();
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new gs6(color, textStyle, text, changed, 1));
        }
    }
    
    /**
     * Passes a p51 built from color to qe1.a.a and hands the result, together with content, to
     * wk9.a. When composer.R says to skip, composer.U runs instead. The restart object always gets
     * a kb holding the same arguments.
     */
    public static final void renderIcon(long color, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(590397809);
        int dirty = (composer.changed(color) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            wk9.a(qe1.a.a(new p51(color)), content, composer, dirty & 0x70 | 8);
        } else composer.skipToGroupEnd();
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new kb(color, content, changed));
        }
    }
    
    /**
     * Builds a regex string and a group count from a grammar element tree, returned as an i00. The
     * pattern is in Z and the group count in Y, and a j91 parent adds each child's Y to its
     * running group index.
     */
    public static final i00 buildGrammarRegex(ts2 element, int nextGroupIndex, boolean isWrapped) {
        int i = 0;
        if (element instanceof tb8) {
            // Literal text is passed through Pattern.quote, so regex metacharacters in it match
            // themselves.
            return new i00(Objects.requireNonNull(Pattern.quote(((tb8) element).a)), 0, 6);
        }
        if (element instanceof o57) {
            // An o57 element becomes a single-digit pattern that contributes no groups.
            return new i00("\\d", 0, 6);
        }
        // A j91 element concatenates the patterns of its children in order. When the element is
        // also an mw5, a | goes between neighbouring children, so they become alternatives.
        if (element instanceof j91) {
            StringBuilder sb = new StringBuilder();
            int groupIndex;
            if (isWrapped) {
                // When wrapped, numbering for the children starts one past nextGroupIndex, and the
                // returned count subtracts that one again. Example: wrapped, nextGroupIndex 3 and
                // children adding no groups give a start of 4, an end of 4, a raw count of 1 and
                // an adjusted count of 0.
                groupIndex = nextGroupIndex + 1;
            } else {
                groupIndex = nextGroupIndex;
            }
            for (Object child : ((j91) element).a()) {
                int next = i + 1;
                if (i < 0) {
                    ab.i0();
                    throw null;
                }
                i00 patternSegment = buildGrammarRegex((ts2) child, groupIndex, true);
                if (i != 0 && (element instanceof mw5)) {
                    sb.append("|");
                }
                sb.append((String) patternSegment.Z);
                groupIndex += patternSegment.Y;
                i = next;
            }
            int groupCount = groupIndex - nextGroupIndex;
            int adjustedCount = isWrapped ? groupCount - 1 : groupCount;
            return new i00(sb.toString(), adjustedCount, isWrapped);
        }
        // A gr element repeats its wrapped child one or more times by appending +. The child's
        // group count is carried over unchanged.
        if (element instanceof gr) {
            if (element instanceof gr) {
                i00 wrappedSegment = buildGrammarRegex(((gr) element).a, nextGroupIndex, true);
                return new i00(xg3.p(new StringBuilder(), (String) wrappedSegment.Z, '+'), wrappedSegment.Y, 4);
            }
            kn1.l("Unsupported simple grammar element: ", element);
            return null;
        }
        // An n57 element becomes a character class running from its a bound to its b bound, with
        // no groups.
        if (element instanceof n57) {
            n57 range = (n57) element;
            return new i00("[" + range.a + "-" + range.b + "]", 0, 6);
        }
        // Any other element type goes to kn1.l with a message, and null is returned if that call
        // comes back.
        kn1.l("Unsupported grammar element: ", element);
        return null;
    }
    
    /**
     * Picks a y13 for throwable by asking functions on scopeId before the ones on its w scope,
     * each called with scopeId. For an lr5 the order is q, then w.j, then p, then w.i; for any
     * other throwable it is p, then w.i. If every step gives null, the m72 holds a null handler.
     */
    public static final m72 resolveErrorHandler(q33 scopeId, Throwable throwable) {
        y13 handler;
        if (throwable instanceof lr5) {
            Function1 defaultHandler = scopeId.q;
            o33 scope = scopeId.w;
            handler = (y13) defaultHandler.invoke(scopeId);
            if (handler == null) {
                handler = (y13) scope.j.b(scopeId);
            }
            if (handler == null) {
                handler = (y13) scopeId.p.b(scopeId);
                if (handler == null) {
                    handler = (y13) scope.i.b(scopeId);
                }
            }
        } else {
            handler = (y13) scopeId.p.b(scopeId);
            if (handler == null) {
                handler = (y13) scopeId.w.i.b(scopeId);
            }
        }
        
        return new m72(handler, scopeId, throwable);
    }
    
    /**
     * Maps the top-left and bottom-right corners of u83.g(rect, true) through rect.z and builds an
     * la7 from the two mapped points. Only these two corners are mapped.
     */
    public static final la7 transformRectCorners(tt4 rect) {
        la7 bounds = u83.g(rect, true);
        long topLeft = rect.z(bounds.d());
        float right = bounds.c;
        float bottom = bounds.d;
        // Packs right and bottom into one long as raw float bit patterns: right in the high 32
        // bits and bottom in the low 32. The 0xffffffffL mask stops a negative bottom's sign
        // extension from spilling into the high half.
        long bottomRight = rect.z((long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        // Both mapped longs are unpacked the same way: the high half becomes the x value and the
        // low half the y value.
        return new la7(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
                Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
    }
    
    /**
     * Resumes continuation with p59.a through its dispatcher and returns either
     * COROUTINE_SUSPENDED or p59.a. A continuation that da3.w does not turn into a pv1 returns
     * p59.a at once, without any dispatch.
     */
    public static final Object runBlockingCoroutine(Continuation continuation) {
        ai1 ctx = continuation.getContext();
        jb3.r(ctx);
        Continuation uCont = da3.w(continuation);
        pv1 dispatched;
        if (uCont instanceof pv1) {
            dispatched = (pv1) uCont;
        } else {
            dispatched = null;
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit resumeResult = Unit.INSTANCE;
        Object result;
        if (dispatched != null) {
            ci1 dispatcher = dispatched.a0;
            // When xr.I accepts the dispatcher for ctx, the continuation is handed to
            // dispatcher.a0 with result p59.a and mode 1, and the caller sees COROUTINE_SUSPENDED.
            if (xr.I(dispatcher, ctx)) {
                dispatched.c0 = resumeResult;
                dispatched.Z = 1;
                dispatcher.a0(ctx, dispatched);
                result = suspended;
            } else {
                // Otherwise a jk9 marker is added to the context before dispatching. If the
                // dispatcher leaves the marker's Y flag set, the continuation is dealt with on the
                // event loop from to8.a; if not, the caller suspends.
                jk9 yieldContext = new jk9(jk9.Z);
                ai1 ctx2 = ctx.N(yieldContext);
                dispatched.c0 = resumeResult;
                dispatched.Z = 1;
                dispatcher.a0(ctx2, dispatched);
                if (yieldContext.Y) {
                    q72 eventLoop = to8.a();
                    ep queue = eventLoop.b0;
                    // An absent or empty event-loop queue returns p59.a directly, without running
                    // the continuation.
                    if (queue != null ? queue.isEmpty() : true) {
                        result = resumeResult;
                    } else if (eventLoop.Z < 4294967296L) {
                        // f0(true) is paired with d0(true) on every exit. d0(true) also runs
                        // before rethrowing when dispatched.h itself fails, so that failure path
                        // cannot skip it.
                        eventLoop.f0(true);
                        try {
                            dispatched.run();
                            while (eventLoop.h0()) {}
                        } catch (Throwable th) {
                            try {
                                dispatched.h(th);
                            } catch (Throwable th2) {
                                eventLoop.d0(true);
                                throw th2;
                            }
                        }
                        eventLoop.d0(true);
                        result = resumeResult;
                    } else {
                        dispatched.c0 = resumeResult;
                        dispatched.Z = 1;
                        eventLoop.e0(dispatched);
                        result = suspended;
                    }
                } else {
                    result = suspended;
                }
            }
        } else {
            result = resumeResult;
        }
        // Only COROUTINE_SUSPENDED is passed through; every other outcome becomes p59.a.
        if (result == suspended) {
            return result;
        }
        return resumeResult;
    }
    
    
    /**
     * Visits every view that u83.z yields from an ac over v. For each view, e is called on every
     * entry in its pooling holder, from the last entry back to the first.
     */
    public static final void disposeTreeLifecycles(View v) {
        v.getClass();
        ix7 views = u83.z(new ac(v, null, 7));
        while (views.hasNext()) {
            // getPoolingContainerListener creates and attaches an empty holder to any visited view
            // that has none, so the walk also tags such views.
            ArrayList list = getPoolingContainerListener((View) views.next()).a;
            for (int index = ab.G(list); -1 < index; index--) {
                ((vc9) list.get(index)).a.e();
            }
        }
    }
    
    /**
     * Accepts 0 ≤ index < size; anything else goes to ca0.m with a message from w51.k. Example:
     * size 3 rejects index 3 and index -1.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            ca0.m(w51.k("index: ", index, size, ", size: "));
        }
    }
    
    /**
     * Example message: count (-1) must be >= 0.
     */
    public static void requireNonNegative(long value, String propertyName) {
        if (value < 0) {
            throw new IllegalArgumentException(propertyName + " (" + value + ") must be >= 0");
        }
    }
    
    /**
     * Unlike checkIndex, index equal to size passes here. Example: size 3 accepts index 3 but
     * rejects index 4.
     */
    public static final void checkIndexInclusive(int index, int size) {
        if (index < 0 || index > size) {
            ca0.m(w51.k("index: ", index, size, ", size: "));
        }
    }
    
    /**
     * A start below 0 or an end above size goes to b19.h. A start greater than the end goes to
     * ca0.n, and a start equal to the end passes as an empty range.
     */
    public static final void checkRange(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            b19.h(size, ob0.r(startIndex, endIndex, "fromIndex: ", ", toIndex: ", ", size: "));
        } else if (startIndex > endIndex) {
            ca0.n(w51.k("fromIndex: ", startIndex, endIndex, " > toIndex: "));
        }
    }
    
    /**
     * Throws ArithmeticException when the caller reports that the division was not exact.
     */
    public static void requireExactRounding(boolean isDivisionExact) {
        if (!isDivisionExact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
    
    /**
     * Finds the l93 interval holding a global index and converts the index to one relative to that
     * interval's start a. Example: an interval starting at 10 and index 13 give local index 3.
     */
    public Object getItem(int index) {
        l93 interval = getItemProvider().f(index);
        int localIndex = index - interval.a;
        return interval.c.a().b(localIndex);
    }
    
    /**
     * Keys are looked up with the local index, the same way getItem looks up items.
     */
    public Object getKeyOrPlaceholder(int index) {
        l93 interval = getItemProvider().f(index);
        int localIndex = index - interval.a;
        Function1 key = interval.c.getKey();
        if (key != null) {
            Object itemKey = key.invoke(localIndex);
            if (itemKey != null) {
                return itemKey;
            }
        }
        // When the interval has no key function, or the function returns null, a kp1 built from
        // the global index is returned.
        return new kp1(index);
    }
    
    public abstract boolean matchesRequest(fs6 request);
    
    public abstract Object createContent();
    
    /**
     * Subclasses supply the provider that getItem and getKeyOrPlaceholder use to map a global
     * index onto an l93 interval.
     */
    public abstract qc getItemProvider();

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails. The original exception object is
        // thrown unchanged, and a call to this method never returns normally.
        throw (T) thrown;
    }
}
