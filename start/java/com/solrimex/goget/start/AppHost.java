package com.solrimex.goget.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of running the app under Robolectric: the backend stand-in on 127.0.0.1, the launch of an
 * intent as the system would deliver it, the main looper kept running, each activity the app starts brought up,
 * and what each screen shows printed and drawn. No screen logic lives here.
 */
public final class AppHost {
    private static Object backend;

    private final PrintStream out;
    private final File pictures;
    private final List<Activity> screens = new ArrayList<>();
    private int shots;

    public AppHost(PrintStream out, File pictures) {
        this.out = out;
        this.pictures = pictures;
    }

    /**
     * Starts the backend stand-in on a free port of 127.0.0.1, once per JVM, and points the app at it through
     * the `goget.backend.url` setting. The server is loaded by the system class loader, outside Robolectric's
     * sandbox, as a separate process would be.
     */
    public static synchronized String startBackend() {
        try {
            if (backend == null) {
                Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.solrimex.backendstub.BackendStub");
                backend = server.getMethod("start", int.class, boolean.class).invoke(null, 0, true);
            }
            String url = (String) backend.getClass().getMethod("url").invoke(backend);
            url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
            System.setProperty("goget.backend.url", url);
            return url;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("backend stand-in not on the class path", e);
        }
    }

    /** The launcher intent, or a view intent for a link, or the launcher with a push message's extras. */
    public static Intent launchIntent(String link, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        if (link != null && !link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return intent;
    }

    /** Brings up the activity an intent names or resolves to, as the system would, and shows it. */
    public Activity launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalArgumentException("no activity of the app handles " + intent);
            }
            name = found.get(0).activityInfo.name;
        }
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            screens.add(activity);
            run(Duration.ofMillis(300));
            show(activity, "opened");
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /**
     * Keeps the app running for up to `limit`, bringing up every activity it starts; returns the screen on top
     * once nothing new has been started for `quiet`.
     */
    public Activity follow(Duration limit, Duration quiet) {
        long end = System.currentTimeMillis() + limit.toMillis();
        long calmSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            run(Duration.ofMillis(250));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next);
                calmSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - calmSince > quiet.toMillis()) {
                break;
            }
        }
        Activity top = top();
        if (top != null) {
            show(top, "settled");
        }
        return top;
    }

    /**
     * A user's step on a screen: `name` taps the view with that id, `name=text` types the text into it; a dialog
     * that is showing comes first.
     */
    public void act(Activity screen, String step) {
        int eq = step.indexOf('=');
        String name = (eq < 0 ? step : step.substring(0, eq)).trim();
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = id == 0 ? null : dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                ? dialog.findViewById(id) : screen.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + screen.getClass().getSimpleName());
        }
        out.println("-> " + step.trim());
        if (eq < 0) {
            view.performClick();
        } else {
            ((TextView) view).setText(step.substring(eq + 1));
        }
    }

    /** The newest screen that is not finishing. */
    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper for `time` of the app's clock while the app's background threads run for real. */
    public static void run(Duration time) {
        long step = 50;
        for (long done = 0; done < time.toMillis(); done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen (activity, fragments, texts shown, a dialog that is showing) and saves a picture of it. */
    public void show(Activity activity, String when) {
        out.println("== " + activity.getClass().getSimpleName() + " (" + when + ")");
        if (activity instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
            if (!names.isEmpty()) {
                out.println("   fragments: " + String.join(", ", names));
            }
        }
        for (String text : texts(activity.getWindow().getDecorView())) {
            out.println("   | " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("   dialog:");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                out.println("   | " + text);
            }
        }
        File png = picture(activity, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        if (png != null) {
            out.println("   picture: " + png.getPath());
        }
    }

    private static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment fragment : list) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                names.add(fragment.getClass().getSimpleName());
                fragments(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** The texts a person sees on a view tree, top to bottom; an empty field shows its hint in brackets. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private File picture(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        if (pictures == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        pictures.mkdirs();
        File file = new File(pictures, name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            out.println("   (no picture: " + e.getMessage() + ")");
            return null;
        }
        return file;
    }
}
