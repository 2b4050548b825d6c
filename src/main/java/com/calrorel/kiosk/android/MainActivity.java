package com.calrorel.kiosk.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlin.coroutines.Continuation;

import unnamed.EdgeToEdgeDefaults;
import unnamed.ClientFactory;
import unnamed.EdgeToEdgeSetup;
import unnamed.InsetsControllerImpl;
import unnamed.BaseEdgeToEdgeSetup;
import unnamed.Api29EdgeToEdgeSetup;
import unnamed.Api30EdgeToEdgeSetup;
import unnamed.Api35EdgeToEdgeSetup;
import unnamed.CollectScope;
import unnamed.MainScreens;
import unnamed.BarStyle;
import unnamed.LifecycleCollector;
import unnamed.ComposeContent;
import unnamed.BarStyleApplier;
import unnamed.Coroutines;
import unnamed.BarStyleTrackerView;

/**
 * Стартовая activity: включает edge-to-edge, настраивает системные панели и показывает экран
 * для телефона или для планшета.
 */
public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarStyle barDefaults = new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, new ClientFactory(12));
        BarStyle barDark = new BarStyle(EdgeToEdgeDefaults.lightScrim, EdgeToEdgeDefaults.darkScrim, new ClientFactory(12));
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        BaseEdgeToEdgeSetup setup = EdgeToEdgeDefaults.setup;
        if (setup == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                setup = new Api35EdgeToEdgeSetup();
            } else if (sdk >= Build.VERSION_CODES.R) {
                setup = new Api30EdgeToEdgeSetup();
            } else if (sdk >= Build.VERSION_CODES.Q) {
                setup = new Api29EdgeToEdgeSetup();
            } else {
                setup = new BaseEdgeToEdgeSetup();
            }
            EdgeToEdgeDefaults.setup = setup;
        }
        EdgeToEdgeSetup barSetup = setup;
        BarStyleApplier applier = new BarStyleApplier(barSetup, barDefaults, barDark, this, decorView, 0);
        ViewGroup group = (ViewGroup) decorView;
        // Скрытая view-метка добавляется, только если среди детей decorView её ещё нет
        int i = 0;
        while (true) {
            if (i >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new BarStyleTrackerView(applier, context);
                view.setTag(barSetup);
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = i + 1;
            View childAt = group.getChildAt(i);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof EdgeToEdgeSetup) {
                break;
            }
            i = next;
        }
        applier.run();
        Window window = getWindow();
        window.getClass();
        barSetup.adjustLayout(window);
        Window window1 = getWindow();
        View decorView1 = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat insetsController = new SoftwareKeyboardControllerCompat(decorView1);
        InsetsControllerImpl bottomSheetHeaderKt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsControllerImpl(window1, insetsController, 1) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsControllerImpl(window1, insetsController, 1) : new InsetsControllerImpl(window1, insetsController, 0);
        bottomSheetHeaderKt.hideSystemBars();
        bottomSheetHeaderKt.enableSwipeToShowBars();
        if (getResources().getConfiguration().smallestScreenWidthDp < 600) {
            ComposeContent.setContent(this, MainScreens.phone);
            return;
        }
        ComposeContent.setContent(this, MainScreens.tablet);
        CollectScope collectScope = CollectScope.provider.get(this);
        LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(getLifecycle());
        Coroutines.launch(scope, null, null, (s, c) -> new LifecycleCollector(collectScope, this).collectWhileResumed((Continuation) c), 3);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            Window window2 = getWindow();
            View decorView = getWindow().getDecorView();
            SoftwareKeyboardControllerCompat insetsController = new SoftwareKeyboardControllerCompat(decorView);
            InsetsControllerImpl bottomSheetHeaderKt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsControllerImpl(window2, insetsController, 1) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsControllerImpl(window2, insetsController, 1) : new InsetsControllerImpl(window2, insetsController, 0);
            bottomSheetHeaderKt.hideSystemBars();
            bottomSheetHeaderKt.enableSwipeToShowBars();
        }
    }
}
