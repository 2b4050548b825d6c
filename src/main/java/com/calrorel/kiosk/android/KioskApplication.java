package com.calrorel.kiosk.android;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import unnamed.ExoPlayerHolder;
import unnamed.VideoCacheManager;

public final class KioskApplication extends Application implements SingletonImageLoader.Factory {
    public final Lazy lazyContainer;

    public KioskApplication() {
        this.lazyContainer = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new ImageLoader.Builder(this).build());
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        context.getClass();
        return (ImageLoader) this.lazyContainer.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String processName = Application.getProcessName();
        processName.getClass();
        // В процессе ":fiscal" кэш не инициализируется
        if (StringsKt.endsWith(processName, ":fiscal", false)) {
            return;
        }
        Handler handler = VideoCacheManager.handler;
        VideoCacheManager.initCache(this);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Handler handler = VideoCacheManager.handler;
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            VideoCacheManager.trimPlayers(0);
            return;
        }
        Intrinsics.throwIllegalState("Check failed.");
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        Handler handler = VideoCacheManager.handler;
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // 20 = TRIM_MEMORY_UI_HIDDEN
            if (i >= 20) {
                VideoCacheManager.trimPlayers(0);
                Collection values = VideoCacheManager.players.values();
                values.getClass();
                Iterable<ExoPlayerHolder> holders = values;
                Collection<ExoPlayerHolder> detached = new ArrayList<>();
                for (ExoPlayerHolder holder : holders) {
                    if (holder.viewHolder == null) {
                        detached.add(holder);
                    }
                }
                for (ExoPlayerHolder exoPlayerHolder : (ArrayList<ExoPlayerHolder>) detached) {
                    exoPlayerHolder.attach();
                }
            }
            return;
        }
        Intrinsics.throwIllegalState("Check failed.");
    }
}
