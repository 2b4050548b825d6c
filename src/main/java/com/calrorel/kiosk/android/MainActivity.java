package com.calrorel.kiosk.android;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.EdgeToEdgeDefaults;
import unnamed.ClientFactory;
import unnamed.FlowContext;
import unnamed.EdgeToEdgeSetup;
import unnamed.ItemUtils;
import unnamed.BaseEdgeToEdgeSetup;
import unnamed.Api29EdgeToEdgeSetup;
import unnamed.InsetsControllerApi35;
import unnamed.Api30EdgeToEdgeSetup;
import unnamed.Api35EdgeToEdgeSetup;
import unnamed.SuspendLambdaTask;
import unnamed.CollectScope;
import unnamed.ChannelFactory;
import unnamed.SupervisorHandle;
import unnamed.ActivityLifecycle;
import unnamed.LifecycleBoundScope;
import unnamed.DefaultDispatcher;
import unnamed.JobFactory;
import unnamed.ScopeHolder;
import unnamed.MainScreens;
import unnamed.BarStyle;
import unnamed.TableOrderClient;
import unnamed.DispatcherRegistry;
import unnamed.ActivityHolder;
import unnamed.LifecycleCollector;
import unnamed.ComposeContent;
import unnamed.MainDispatchers;
import unnamed.BarStyleApplier;
import unnamed.Coroutines;
import unnamed.BarStyleTrackerView;

/**
 * Стартовая activity: включает edge-to-edge, настраивает системные панели и показывает экран
 * для телефона или для планшета.
 */
public final class MainActivity extends ActivityHolder {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(128);
        BarStyle barDefaults = new BarStyle(0, 0, new ClientFactory(12));
        BarStyle barDark = new BarStyle(EdgeToEdgeDefaults.lightScrim, EdgeToEdgeDefaults.darkScrim, new ClientFactory(12));
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        BaseEdgeToEdgeSetup setup = EdgeToEdgeDefaults.setup;
        if (setup == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                setup = new Api35EdgeToEdgeSetup();
            } else if (sdk >= 30) {
                setup = new Api30EdgeToEdgeSetup();
            } else if (sdk >= 29) {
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
                view.setVisibility(8);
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
        TableOrderClient insetsController = new TableOrderClient(decorView1);
        ItemUtils bottomSheetHeaderKt = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window1, insetsController, 1) : Build.VERSION.SDK_INT >= 30 ? new ItemUtils(window1, insetsController, 1) : new ItemUtils(window1, insetsController, 0);
        bottomSheetHeaderKt.hideSystemBars();
        bottomSheetHeaderKt.enableSwipeToShowBars();
        if (getResources().getConfiguration().smallestScreenWidthDp < 600) {
            ComposeContent.setContent(this, MainScreens.phone);
            return;
        }
        ComposeContent.setContent(this, MainScreens.tablet);
        CollectScope collectScope = CollectScope.provider.get(this);
        ActivityLifecycle lifecycle = getLifecycle();
        lifecycle.getClass();
        ScopeHolder scopeHolder = lifecycle.scopeHolder;
        LifecycleBoundScope scope;
        // Берём уже созданный scope lifecycle или атомарно создаём новый
        createScope:
        while (true) {
            scope = (LifecycleBoundScope) scopeHolder.ref.get();
            if (scope != null) {
                break;
            }
            SupervisorHandle job = JobFactory.supervisor();
            DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            FlowContext scopeContext = ChannelFactory.plus(job, MainDispatchers.main.immediate);
            scope = new LifecycleBoundScope(lifecycle, scopeContext);
            AtomicReference ref = scopeHolder.ref;
            do {
                if (ref.compareAndSet(null, scope)) {
                    DefaultDispatcher defaultDispatcher1 = DispatcherRegistry.defaultDispatcher;
                    Coroutines.launch(scope, MainDispatchers.main.immediate, null, new SuspendLambdaTask(scope, null, 14), 2);
                    break createScope;
                }
            } while (ref.get() == null);
        }
        Coroutines.launch(scope, null, null, new LifecycleCollector(this, collectScope, null), 3);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            Window window2 = getWindow();
            View decorView = getWindow().getDecorView();
            TableOrderClient insetsController = new TableOrderClient(decorView);
            ItemUtils bottomSheetHeaderKt = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window2, insetsController, 1) : Build.VERSION.SDK_INT >= 30 ? new ItemUtils(window2, insetsController, 1) : new ItemUtils(window2, insetsController, 0);
            bottomSheetHeaderKt.hideSystemBars();
            bottomSheetHeaderKt.enableSwipeToShowBars();
        }
    }
}
