package com.calrorel.kiosk.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.ExoPlayerHolder;
import unnamed.PlayerViewHolder;
import unnamed.VideoCacheManager;

@RunWith(RobolectricTestRunner.class)
public class KioskApplicationTest {
    private final KioskApplication app = (KioskApplication) RuntimeEnvironment.getApplication();

    // The cache is static: wait for the start's own setup thread, then drop what it made.
    @Before
    public void dropVideoCache() throws Exception {
        awaitCacheThread();
        if (VideoCacheManager.cache != null) {
            VideoCacheManager.cache.getCache().release();
            VideoCacheManager.cache = null;
        }
    }

    @Test
    public void mainProcessSetsUpTheVideoCache() throws Exception {
        ShadowApplication.setProcessName(app.getPackageName());
        app.onCreate();
        awaitCacheThread();
        assertNotNull(VideoCacheManager.cache);
        assertTrue(new File(app.getCacheDir(), "example-video").isDirectory());
        assertTrue((Boolean) VideoCacheManager.playbackEnabledFlow.getValue());
    }

    @Test
    public void fiscalProcessLeavesTheVideoCacheAlone() {
        ShadowApplication.setProcessName(app.getPackageName() + ":fiscal");
        app.onCreate();
        assertFalse(VideoCacheManager.cacheInitializing);
        assertNull(VideoCacheManager.cache);
    }

    @Test
    public void uiHiddenReleasesIdlePlayersAndStopsDetachedOnes() {
        ExoPlayerHolder idle = new ExoPlayerHolder("idle", new ExoPlayer.Builder(app).build(), false);
        ExoPlayerHolder detached = new ExoPlayerHolder("detached", new ExoPlayer.Builder(app).build(), false);
        detached.listeners.add(new PlayerViewHolder(detached));
        VideoCacheManager.players.put("idle", idle);
        VideoCacheManager.players.put("detached", detached);

        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

        assertTrue(idle.player.isReleased());
        assertFalse(VideoCacheManager.players.containsKey("idle"));
        assertSame(detached, VideoCacheManager.players.remove("detached"));
        assertTrue(detached.released);
        assertFalse(detached.player.isReleased());
        detached.release();
    }

    private static void awaitCacheThread() throws InterruptedException {
        for (int i = 0; i < 200 && VideoCacheManager.cacheInitializing; i++) {
            Thread.sleep(50);
        }
    }
}
