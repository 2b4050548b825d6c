package com.calrorel.kiosk.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start in its host, Robolectric: the Application, then MainActivity through onResume
 * (tablet unless --phone), then the steps from ./start's arguments, printing the screen after each.
 * Not a test: surefire runs it only by name (see ./start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
public class KioskStart {
    private Activity activity;
    private int shot;

    @Test
    public void start() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("kiosk.argsFile");
        if (file != null && new File(file).exists()) {
            for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty()) steps.add(line);
            }
        }
        if (steps.remove("--phone")) {
            RuntimeEnvironment.setQualifiers("sw360dp-w360dp-h640dp-port-mdpi");
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        activity = startActivity("com.calrorel.kiosk.android.MainActivity");
        show("start");
        for (String step : steps) {
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "tap": tap(arg); break;
                case "type": type(arg); break;
                case "wait": pass(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000))); break;
                case "broadcast": broadcast(arg); break;
                case "fiscal": fiscal(arg); break;
                case "activity": activity = startActivity(arg); break;
                default: System.out.println("! unknown step " + step + " (tap:, type:, wait:, broadcast:, fiscal:, activity:)");
            }
            show(step);
        }
    }

    private Activity startActivity(String name) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("! " + name + " is not in the build yet");
            return activity;
        }
        Activity started = Robolectric.buildActivity(type, new Intent().setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        pass(Duration.ofMillis(500));
        return started;
    }

    /** Lets app time pass on the main looper, with real time for the background threads. */
    private static void pass(Duration duration) {
        for (long done = 0; done < duration.toMillis(); done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View root() {
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    private void tap(String text) {
        View view = find(root(), text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            System.out.println("! nothing to tap with the text " + text);
            return;
        }
        view.performClick();
        pass(Duration.ofMillis(300));
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void type(String text) {
        View focused = activity == null ? null : activity.getCurrentFocus();
        if (focused instanceof EditText) {
            ((EditText) focused).append(text);
        } else {
            System.out.println("! no focused field to type into");
        }
        pass(Duration.ofMillis(300));
    }

    private void broadcast(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        pass(Duration.ofMillis(300));
    }

    private void fiscal(String json) throws Exception {
        Class<? extends Service> type;
        try {
            type = Class.forName("com.calrorel.kiosk.android.till.FiscalService").asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            System.out.println("! FiscalService is not in the build yet");
            return;
        }
        Service service = Robolectric.buildService(type).create().get();
        IBinder binder = service.onBind(new Intent(RuntimeEnvironment.getApplication(), type));
        Message[] answer = new Message[1];
        Handler replies = new Handler(Looper.getMainLooper(), message -> {
            answer[0] = Message.obtain(message);
            return true;
        });
        Message request = Message.obtain(null, 1, 1, 0);
        Bundle data = new Bundle();
        data.putString("request", json);
        request.setData(data);
        request.replyTo = new Messenger(replies);
        new Messenger(binder).send(request);
        for (int i = 0; i < 300 && answer[0] == null; i++) pass(Duration.ofMillis(100));
        System.out.println("fiscal answer: " + (answer[0] == null ? "(none in 30 s)" : answer[0].getData().getString("answer")));
        service.onDestroy();
    }

    private void show(String step) throws Exception {
        System.out.println("== screen after " + step + (activity == null ? "" : " (" + activity.getClass().getSimpleName() + ")"));
        View root = root();
        if (root == null) {
            System.out.println("  (no activity)");
            return;
        }
        print(root, "  ");
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + String.format("%02d", shot++) + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  screenshot: " + out);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String mark = view.isClickable() ? " [clickable]" : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"" + mark);
        } else if (!mark.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + mark);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
