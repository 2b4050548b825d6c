package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The screensaver playlist (items as the server sends them) advances image → video → image. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlaylistAdvancerTest {
    private static final String ITEMS = "["
            + "{\"id\":1,\"type\":\"image\",\"picture\":" + picture("a.png") + ",\"duration_ms\":8000,\"sort_key\":\"0\",\"created_at\":\"1970-01-01T00:00:00Z\"},"
            + "{\"id\":2,\"type\":\"video\",\"picture\":" + picture("b.mp4") + ",\"duration_ms\":30000,\"sort_key\":\"1\",\"created_at\":\"1970-01-01T00:00:00Z\"},"
            + "{\"id\":3,\"type\":\"image\",\"picture\":" + picture("c.png") + ",\"duration_ms\":5000,\"sort_key\":\"2\",\"created_at\":\"1970-01-01T00:00:00Z\"}]";

    @Test
    public void imageWaitsItsDurationVideoWaitsItsEnd() {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        List<ScreensaverMediaItem> items = (List<ScreensaverMediaItem>) json.decodeFromString(
                BuiltinSerializersKt.ListSerializer(ScreensaverMediaItem.Companion.serializer()), ITEMS);
        PagerState pager = PagerStateKt.PagerState(0, 0f, () -> 1000);
        // What HorizontalPager's first layout does for the pager.
        pager.getAwaitLayoutModifier$foundation_release().onGloballyPositioned((LayoutCoordinates) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {LayoutCoordinates.class}, (p, m, a) -> null));
        MutableState<Object> videoEnded = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

        advance(items, pager, videoEnded);
        idle(7_999);
        assertEquals(0, pager.getCurrentPage());
        idle(1);
        assertEquals("the image shows its 8 s", 1, pager.getCurrentPage());

        advance(items, pager, videoEnded);
        idle(60_000);
        assertEquals("a video waits for its end", 1, pager.getCurrentPage());
        videoEnded.setValue(1);
        idle(0);
        assertEquals(2, pager.getCurrentPage());

        advance(items, pager, videoEnded);
        idle(5_000);
        assertEquals(3, pager.getCurrentPage());
    }

    /** A picture as the server stand-in describes it. */
    private static String picture(String key) {
        return "{\"object_key\":\"" + key + "\",\"thumbhash\":\"\",\"width\":270,\"height\":480,\"dominant_color\":\"#F2A900\",\"has_transparency\":false}";
    }

    /** What the screensaver's effect runs for the page it shows. */
    private static void advance(List<ScreensaverMediaItem> items, PagerState pager, MutableState<Object> videoEnded) {
        PlaylistAdvancer advancer = new PlaylistAdvancer(items, pager.getCurrentPage(), false, pager, videoEnded);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> advancer.advance(continuation));
        idle(0);
    }

    private static void idle(long millis) {
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
