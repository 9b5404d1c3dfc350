/*
 * Drives an Android app under Robolectric by doing what the device's system would do between its
 * screens. `startBackend` runs first so the app finds its backend setting, then `launch` brings up
 * the first screen, and `act` and `follow` alternate: `act` performs one user step, and `follow`
 * pumps the main looper, draws frames, prints what passed and calls `settle`. `settle` takes the
 * activities the app started and the screens that finished out of Robolectric's instrumentation,
 * then drives the lifecycles of the `screens` list. The `prompt` and `camera` fields hold the
 * front screen paused until a later `allow`, `deny` or `photo` step answers them.
 */
package com.solrimex.goget.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.service.notification.StatusBarNotification;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;

/**
 * The host's part of running the app under Robolectric, what a device and its system do and Robolectric leaves to
 * the test: the backend stand-in on 127.0.0.1, each activity the app starts brought up over the one below (which
 * is paused and stopped) and each finished one destroyed (the one uncovered resumed, a result it finished with
 * handed to the screen that started it for one), the system's permission prompt, intents that go to other apps,
 * links and push messages delivered to the running app, and what each screen shows printed and drawn. No screen
 * logic lives here.
 */
public final class AppHost {
    /**
     * One server per JVM, kept across AppHost instances and tests; only read or written inside the
     * synchronized `startBackend`.
     */
    private static Object backend;

    /**
     * Every step, screen, result, toast and notification is printed here, in the order it happens.
     */
    private final PrintStream out;
    /**
     * Directory for the screen pictures; when null, `picture` returns null and `show` prints no
     * picture line.
     */
    private final File pictures;
    /** The app's task, oldest screen first. */
    private final List<Screen> screens = new ArrayList<>();
    /** Toasts, snackbars and notifications already printed. */
    private final Set<Object> printed = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The system's permission prompt, while it waits for the user's answer. */
    private Prompt prompt;
    /** The camera or photo picker that the app opened for a result, while it waits for the user's photo. */
    private Prompt camera;
    /** The intents of the device's camera and photo picker. */
    private static final List<String> PHOTO_APPS = Arrays.asList(MediaStore.ACTION_IMAGE_CAPTURE,
            MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK);
    /**
     * Shared counter: `show` numbers picture files with it and `photo` builds picker URI ids from
     * it, so both sequences keep rising together.
     */
    private int shots;
    /**
     * Numbers the push message ids "host-1", "host-2", … so that no two messages in one run share
     * an id.
     */
    private int pushes;

    /**
     * Registers a browser package so that a query the app makes for a handler of an http or https
     * link finds one. `activityFor` still returns null for such links, because the browser is not
     * in the app's package.
     */
    public AppHost(PrintStream out, File pictures) {
        this.out = out;
        this.pictures = pictures;
        // The device's browser, which opens web links (the host prints and skips them as it does for any app).
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        // Matches what a browser declares: VIEW, DEFAULT and BROWSABLE, for both web schemes.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // This shadow changes the package manager of the current Robolectric application, so the
        // browser is visible to every later query in the same test.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, web);
    }

    /** A screen of the task, with the screen that started it for a result (or null) and the intent it did so with. */
    private static final class Screen {
        /**
         * Used for every lifecycle step the host drives (pause, stop, restart, resume, close); the
         * activity itself is never asked to move between states.
         */
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        /**
         * Null when the screen was started without a request code, so no result goes back when it
         * finishes.
         */
        final Screen caller;
        /**
         * The exact intent the caller started with; `receiveResult` is handed this same intent so
         * the shadow can match it to the recorded request code.
         */
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Screen caller, Intent intent) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.intent = intent;
        }

        /**
         * Reads the controller's private lifecycle state by reflection; callers compare the enum's
         * name ("RESUMED", "PAUSED", "STOPPED") as a string.
         */
        String state() {
            return ((Enum<?>) ReflectionHelpers.getField(controller, "currentState")).name();
        }
    }

    /** The system's runtime permission prompt (or another app asked for a result): who asked, with which intent, for what. */
    private static final class Prompt {
        /**
         * The screen that waits for the answer; it stays paused, and `settle` will not resume it
         * while this prompt or camera is pending.
         */
        final Screen asker;
        final Intent intent;
        /**
         * Null for a camera or picker prompt, whose intent carries no permission-names extra; only
         * permission prompts read it.
         */
        final String[] permissions;

        Prompt(Screen asker, Intent intent) {
            this.asker = asker;
            this.intent = intent;
            this.permissions = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        }
    }

    /**
     * Starts the backend stand-in on a free port of 127.0.0.1, once per JVM, and points the app at it through
     * the `goget.backend.url` setting. The server is loaded by the system class loader, outside Robolectric's
     * sandbox, as a separate process would be.
     */
    public static synchronized String startBackend() {
        // The check and the assignment sit inside a synchronized static method, so parallel
        // callers start at most one server.
        try {
            if (backend == null) {
                Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.solrimex.backendstub.BackendStub");
                // Port 0 lets the server pick any free port; the returned instance is kept so
                // later calls reuse the same server.
                backend = server.getMethod("start", int.class, boolean.class).invoke(null, 0, true);
            }
            // The URL is read and the system property set again on every call, so each test gets
            // the setting even when the server already ran.
            String url = (String) backend.getClass().getMethod("url").invoke(backend);
            url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
            System.setProperty("goget.backend.url", url);
            return url;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, whether the class, the `start` or `url` method, or the
            // invocation, ends up as this one error.
            throw new IllegalStateException("backend stand-in not on the class path", e);
        }
    }

    /** The launcher intent, or a view intent for a link, or the launcher with a push message's extras. */
    public static Intent launchIntent(String link, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        if (link != null && !link.isEmpty()) {
            // The package is set so that resolution stays inside the app and `activityFor` finds
            // the app's own handler of the link.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        if (extras != null && !extras.isEmpty()) {
            // Extras are "key=value" pairs separated by ";": "order=42;from=push" adds two string
            // extras. A pair with no "=" or an empty key (eq ≤ 0) is skipped.
            for (String pair : extras.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return intent;
    }

    /**
     * As the window manager does: the front screen's window has the focus while it is resumed and no dialog (a
     * focusable window) is over it; the other screens' windows have none. A text field's drop-down
     * (AutoCompleteTextView) shows what its filter found only in a window that has the focus.
     */
    private void focus() {
        // Run each round of `follow`, after `settle` may have changed which screen is in front or
        // which dialogs are up.
        Screen front = front();
        for (Screen screen : screens) {
            List<View> windows = windows(screen.activity);
            // Index size-1 is the screen's own window, so `coveredBy` checks every dialog or popup
            // window in front of it for one that is modal.
            boolean focused = screen == front && screen.state().equals("RESUMED")
                    && coveredBy(windows, windows.size() - 1) == null;
            View decor = screen.activity.getWindow().getDecorView();
            // Only a change is reported, and only to an attached window, so repeated rounds don't
            // send the same focus event again and again.
            if (decor.isAttachedToWindow() && decor.hasWindowFocus() != focused) {
                screen.controller.windowFocusChanged(focused);
            }
        }
    }

    /** Brings up the activity an intent names or resolves to, as the system would, and shows it. */
    public Activity launch(Intent intent) {
        return launch(intent, null);
    }

    /**
     * Shared by the public `launch` (no caller) and by `start`, which passes the screen that wants
     * a result.
     */
    private Activity launch(Intent intent, Screen caller) {
        String name = activityFor(intent);
        if (name == null) {
            throw new IllegalArgumentException("no activity of the app handles " + intent);
        }
        // The last screen is taken even when it is finishing, because a CLEAR_TASK start marks
        // screens finishing before it calls `launch`.
        Screen below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        // The screen below pauses before the new one is created, as on a device where the old
        // activity's onPause runs before the new activity's onCreate.
        if (below != null && below.state().equals("RESUMED")) {
            below.controller.pause();
        }
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            // `setup()` takes the new activity through create, start, post-create, resume and
            // visible in one call.
            Screen screen = new Screen(Robolectric.buildActivity(type, intent).setup(), caller, intent);
            screens.add(screen);
            // 300 ms of looper time lets the new screen's posted work and first background replies
            // land before its texts are printed.
            run(Duration.ofMillis(300));
            show(screen.activity, "opened");
            // The screen below stops only after the new screen is up, and only when the new one is
            // opaque; under a translucent or floating one it stays paused.
            if (below != null && !below.state().equals("STOPPED") && !seeThrough(screen.activity)) {
                below.controller.stop();
            }
            return screen.activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /** A translucent or floating activity leaves the one below it in sight: paused, not stopped. */
    private static boolean seeThrough(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, theme references resolve to their final value; for these
        // boolean attributes a non-zero data value means true.
        for (int attribute : new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating}) {
            if (activity.getTheme().resolveAttribute(attribute, value, true) && value.data != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the app running for up to `limit`, bringing up every activity it starts and destroying every one that
     * finishes; returns the screen on top once nothing has changed for `quiet`.
     */
    public Activity follow(Duration limit, Duration quiet) {
        // Both clocks are wall time. `calmSince` is pushed forward whenever `settle` reports a
        // change, so the loop ends when the limit passes or when nothing changed for longer than
        // `quiet`. For example, with limit 10 s and quiet 1 s, a quiet app returns after about
        // five rounds of roughly 250 ms each.
        long end = System.currentTimeMillis() + limit.toMillis();
        long calmSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // Order per round: let the app run, draw a frame so animations advance, print new
            // toasts, set window focus, then handle starts and finishes.
            run(Duration.ofMillis(250));
            frame();
            watch();
            focus();
            if (settle()) {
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
     * Does what the system does with the activities the app started since the last call and with the screens
     * that finished; tells whether there were any.
     */
    private boolean settle() {
        // Robolectric only records the activities the app starts; this method is what actually
        // brings them up or tears screens down.
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        // Each start is popped from both of the instrumentation's queues, the for-result one and
        // the plain one, so neither keeps a stale entry; a plain start comes with a negative
        // request code, which `start` treats as no result wanted.
        for (ShadowActivity.IntentForResult next; (next = ReflectionHelpers.callInstanceMethod(instrumentation,
                "getNextStartedActivityForResult")) != null; ) {
            ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity");
            // Each record is inserted before the ones taken earlier, so `started` runs in the
            // reverse of the order the instrumentation hands them out.
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            start(next.intent, next.requestCode);
        }
        List<Screen> finished = new ArrayList<>();
        // The scan runs from the top down, so `finished` is newest first, and removing the screens
        // here lets `front()` find the screen they uncover.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).activity.isFinishing()) {
                finished.add(screens.remove(i));
            }
        }
        if (finished.isEmpty()) {
            return !started.isEmpty();
        }
        // A permission prompt whose asker is gone can't be answered, so it is dropped.
        if (prompt != null && !screens.contains(prompt.asker)) {
            prompt = null;
        }
        // As on a device: the finished screen pauses, the one uncovered starts, gets the results it asked for
        // and resumes; then the finished ones stop and are destroyed.
        for (Screen screen : finished) {
            if (screen.state().equals("RESUMED")) {
                screen.controller.pause();
            }
        }
        Screen front = front();
        if (front != null && front.state().equals("STOPPED")) {
            front.controller.restart();
        }
        // Results go only to callers still in the task. The result code is printed as "OK" for
        // RESULT_OK and as its number otherwise, for example "(result 0 to MainActivity)" for a
        // cancel.
        for (Screen screen : finished) {
            if (screen.caller != null && screens.contains(screen.caller)) {
                int code = shadowOf(screen.activity).getResultCode();
                out.println("   (result " + (code == Activity.RESULT_OK ? "OK" : code) + " to "
                        + screen.caller.activity.getClass().getSimpleName() + ")");
                Intent data = shadowOf(screen.activity).getResultIntent();
                shadowOf(screen.caller.activity).receiveResult(screen.intent, code, data);
            }
        }
        // A front screen still waiting on the permission prompt or the camera stays paused;
        // `answer` or `giveBack` resumes it later.
        if (front != null && !front.state().equals("RESUMED") && (prompt == null || prompt.asker != front)
                && (camera == null || camera.asker != front)) {
            front.controller.resume();
        }
        // `close()` takes each finished screen through its remaining lifecycle steps to destroyed,
        // after the uncovered screen has resumed, the device's order.
        for (Screen screen : finished) {
            screen.controller.close();
        }
        // Returns true whenever a screen finished, even if nothing was started, so `follow` treats
        // the round as a change.
        return true;
    }

    /** An activity started by the app, taken where the system would take it. */
    private void start(Intent intent, int requestCode) {
        // The screen that made the start is taken to be the last one in the task.
        Screen from = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        // A permission request is the system's prompt, not an activity, so it never reaches
        // `launch` or the task.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            ask(new Prompt(from, intent));
            return;
        }
        String name = activityFor(intent);
        if (name == null) {
            out.println("   (to another app: " + describe(intent) + ")");
            // Only a photo intent started for a result leaves something waiting; the asking screen
            // is paused and stopped, as it is under another app's full-screen activity.
            if (requestCode >= 0 && from != null && PHOTO_APPS.contains(intent.getAction())) {
                // The camera or photo picker comes up over the app and waits for the user (the `photo` step).
                out.println("   (the " + (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) ? "camera"
                        : "photo picker") + " is up: photo / photo=<file>)");
                camera = new Prompt(from, intent);
                if (from.state().equals("RESUMED")) {
                    from.controller.pause();
                }
                from.controller.stop();
            } else if (requestCode >= 0 && from != null) {
                // Another app opens and the user comes back from it without an answer.
                shadowOf(from.activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        int flags = intent.getFlags();
        Screen existing = null;
        for (Screen screen : screens) {
            boolean same = screen.activity.getClass().getName().equals(name) && !screen.activity.isFinishing();
            // CLEAR_TASK together with NEW_TASK marks every screen finishing, and the new activity
            // is then launched on top; the next `settle` destroys the old ones.
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                finishing(screen);
            } else if (same && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || screen == from
                    && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
                existing = screen;
            }
        }
        if (existing != null) {
            // Screens above the match are cleared: in a task A, B, C, starting A with CLEAR_TOP
            // marks B and C finishing.
            for (Screen screen : screens.subList(screens.indexOf(existing) + 1, screens.size())) {
                finishing(screen);
            }
            // With SINGLE_TOP the match survives: the nested `settle` destroys the screens above
            // it and resumes it, and only then does it get onNewIntent. Without SINGLE_TOP it is
            // finished too and a fresh instance is launched.
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                settle();
                existing.controller.newIntent(intent);
                out.println("   (new intent to " + name.substring(name.lastIndexOf('.') + 1) + ")");
                return;
            }
            finishing(existing);
        }
        // A caller is recorded only for a for-result start, so only those screens get a result
        // back when they finish.
        launch(intent, requestCode >= 0 ? from : null);
    }

    /** The system finishes a screen (clearing the task or the top of it) without the app's finish(). */
    private static void finishing(Screen screen) {
        // Sets Activity's private `mFinished` so that `isFinishing()` returns true and the next
        // `settle` treats the screen as finished; the app's own finish() is never called.
        ReflectionHelpers.setField(Activity.class, screen.activity, "mFinished", true);
    }

    /** The class of the app's activity an intent names or resolves to, or null when it goes to another app. */
    private static String activityFor(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit intent belongs to the app only when its component's package is the app's;
        // otherwise it goes to another app.
        if (intent.getComponent() != null) {
            return app.getPackageName().equals(intent.getComponent().getPackageName())
                    ? intent.getComponent().getClassName() : null;
        }
        // For an implicit intent, the first resolved activity from the app's own package wins, and
        // handlers from other packages are ignored.
        for (ResolveInfo found : app.getPackageManager().queryIntentActivities(intent, 0)) {
            if (app.getPackageName().equals(found.activityInfo.packageName)) {
                return found.activityInfo.name;
            }
        }
        return null;
    }

    private static String describe(Intent intent) {
        // The printout is the action, then the data URI, then each text or string-array extra with
        // its key shortened after the last dot ("android.intent.extra.TEXT" becomes "TEXT"). A
        // nested intent, such as a chooser's target, is described inside brackets; any other kind
        // of extra is left out.
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Intent) {
                text.append(" [").append(describe((Intent) value)).append(']');
            } else if (value instanceof CharSequence || value instanceof String[]) {
                String shown = value instanceof String[] ? Arrays.toString((String[]) value) : value.toString();
                text.append(' ').append(key.substring(key.lastIndexOf('.') + 1)).append('=').append(shown);
            }
        }
        return text.toString();
    }

    /** The system's permission prompt comes up over the screen that asked; granted permissions need none. */
    private void ask(Prompt asked) {
        // The prompt is recorded first because `answer` reads it from the field. If any permission
        // is not yet granted, the asker pauses and the prompt waits for an `allow` or `deny` step.
        prompt = asked;
        Application app = RuntimeEnvironment.getApplication();
        for (String permission : asked.permissions) {
            if (app.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (asked.asker.state().equals("RESUMED")) {
                    asked.asker.controller.pause();
                }
                return;
            }
        }
        // When every permission is already granted, no prompt shows and the request is answered at
        // once; an empty permission list is answered the same way.
        answer(true);
    }

    /** The user's answer to the permission prompt, handed to the screen that asked as the system does. */
    private void answer(boolean allow) {
        // The field is cleared before the result is delivered, so an activity that asks again from
        // its callback gets a new prompt.
        Prompt answered = prompt;
        prompt = null;
        Application app = RuntimeEnvironment.getApplication();
        if (allow) {
            shadowOf(app).grantPermissions(answered.permissions);
        }
        // Results come from the real grant state, so a deny leaves earlier grants in place: asking
        // CAMERA and a location permission with CAMERA already granted, then denying, gives
        // [GRANTED, DENIED].
        int[] results = new int[answered.permissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = app.checkSelfPermission(answered.permissions[i]);
        }
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, answered.permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The permission result is delivered the way the system delivers one, as RESULT_OK
        // carrying the names and results extras; the shadow routes it to the request's callback.
        shadowOf(answered.asker.activity).receiveResult(answered.intent, Activity.RESULT_OK, data);
        // Resumed only when it is the front screen; a screen that was covered meanwhile stays
        // paused.
        if (answered.asker == front() && answered.asker.state().equals("PAUSED")) {
            answered.asker.controller.resume();
        }
    }

    /**
     * The user's photo, from the camera or the photo picker that is up: `file`, or a plain picture that the host
     * writes. The camera writes it where the app asked (the intent's EXTRA_OUTPUT); the picker hands back a content
     * URI that reads it. Then the user is back in the app with the answer.
     */
    private void photo(String file) {
        if (camera == null) {
            throw new IllegalArgumentException("no camera or photo picker is up");
        }
        Application app = RuntimeEnvironment.getApplication();
        try {
            byte[] picture = file != null ? Files.readAllBytes(Paths.get(file)) : plainPicture();
            Intent data = new Intent();
            // A capture intent needs the file written to the app's own URI and returns data
            // without a URI; the picker intents return the URI in the data instead.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
                Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output == null) {
                    throw new IllegalStateException("the app gave the camera nowhere to write the photo");
                }
                // Written through the content resolver, so whatever provider the app exposed for
                // EXTRA_OUTPUT receives the bytes.
                try (OutputStream stream = app.getContentResolver().openOutputStream(output)) {
                    stream.write(picture);
                }
                out.println("   (the camera wrote " + picture.length + " bytes to " + output + ")");
            } else {
                // The id is 1000 plus the shared counter and the file name is appended when one
                // was given: with `shots` at 3 and "cat.jpg", the URI ends "/media/1004/cat.jpg".
                Uri chosen = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/"
                        + (1000 + ++shots) + (file == null ? "" : "/" + Paths.get(file).getFileName()));
                // Each open of the URI gets a fresh stream over the same bytes, so the app can
                // read the photo more than once.
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(chosen,
                        () -> new ByteArrayInputStream(picture));
                // The URI goes in both the data and the ClipData, with read permission, so the app
                // finds it whichever of the two it reads.
                data.setData(chosen).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                data.setClipData(ClipData.newRawUri(null, chosen));
                out.println("   (picked " + chosen + ")");
            }
            giveBack(Activity.RESULT_OK, data);
        } catch (IOException e) {
            // Reached when the named file can't be read, or when the camera's output can't be
            // written.
            throw new IllegalArgumentException("no photo " + file, e);
        }
    }

    /** A plain grey 640 x 480 JPEG, as a camera pointed at a wall takes. */
    private static byte[] plainPicture() throws IOException {
        // Built with java.awt on the JVM, not with Android's Bitmap; TYPE_INT_RGB carries no alpha
        // channel, which ImageIO's JPEG writer expects.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = image.createGraphics();
        paint.setColor(new java.awt.Color(0x9E9E9E));
        paint.fillRect(0, 0, 640, 480);
        paint.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /** The user is back from the camera or picker: the app's screen starts, gets the answer and resumes. */
    private void giveBack(int code, Intent data) {
        // `camera` is cleared before anything else, so even when the asking screen is gone, the
        // next step no longer treats a camera as up.
        Prompt asked = camera;
        camera = null;
        if (!screens.contains(asked.asker)) {
            return;
        }
        // The asking screen was stopped when the camera came up, so it restarts before it gets the
        // result and then resumes, the order a device uses.
        if (asked.asker.state().equals("STOPPED")) {
            asked.asker.controller.restart();
        }
        shadowOf(asked.asker.activity).receiveResult(asked.intent, code, data);
        if (asked.asker == front() && !asked.asker.state().equals("RESUMED")) {
            asked.asker.controller.resume();
        }
    }

    /**
     * A user's step (the README's start section gives the grammar): `name` taps the view with that id (`name@Row text`
     * the one on the list row showing that text), `name=value` types the value into it (or picks it on a spinner,
     * number picker or calendar), `text:Shown text` taps what shows that text, `back`, `allow` / `deny` answer the
     * system's permission prompt, `photo` / `photo=<file>` the camera or photo picker, `open:<link>`,
     * `push:key=value,...`, `notification` and `restart`. Dialogs and popups over the screen come first; a view that
     * is hidden, out of sight or under a modal dialog or popup can't be reached, and the step fails.
     */
    public void act(Activity screen, String step) {
        // Every step is echoed with "->" before it runs, so the printout pairs each step with what
        // followed it.
        String done = step.trim();
        out.println("-> " + done);
        // Any other step first dismisses the pending permission prompt with a deny and lets the
        // app settle; `screen` is then replaced, since the deny may have changed the top screen.
        if (prompt != null && !done.equals("allow") && !done.equals("deny")) {
            out.println("   (the permission prompt is answered first: deny)");
            answer(false);
            follow(Duration.ofSeconds(10), Duration.ofSeconds(1));
            screen = top();
        }
        // Likewise, a waiting camera or picker is abandoned with RESULT_CANCELED before any step
        // other than `photo`.
        if (camera != null && !done.startsWith("photo")) {
            out.println("   (back from the " + camera.intent.getAction() + " app without a photo)");
            giveBack(Activity.RESULT_CANCELED, null);
        }
        if (done.equals("allow") || done.equals("deny")) {
            if (prompt == null) {
                throw new IllegalArgumentException("no permission prompt is up");
            }
            answer(done.equals("allow"));
        } else if (done.equals("back")) {
            back(screen);
        } else if (done.equals("restart")) {
            restart();
        } else if (done.equals("notification")) {
            tapNotification();
        } else if (done.startsWith("open:")) {
            // A link opened from outside arrives with NEW_TASK and request code -1, so no screen
            // waits for a result from it.
            start(launchIntent(done.substring(5), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        } else if (done.startsWith("push:")) {
            push(done.substring(5));
        } else if (done.equals("photo") || done.startsWith("photo=")) {
            photo(done.startsWith("photo=") ? done.substring(6).trim() : null);
        } else if (done.startsWith("text:")) {
            tapText(screen, done.substring(5));
        } else {
            // The step splits at the first "=", so a value may itself contain "=": "email=a=b"
            // types "a=b" into `email`.
            int eq = done.indexOf('=');
            String name = (eq < 0 ? done : done.substring(0, eq)).trim();
            // "delete@Milk" finds the view with id `delete` on the list row that shows "Milk".
            int row = name.indexOf('@');
            View view = row < 0 ? byId(screen, name) : inRow(screen, name.substring(0, row), name.substring(row + 1));
            if (eq < 0) {
                tap(view);
            } else {
                set(view, done.substring(eq + 1));
            }
        }
    }

    /** The shown view with that id on a window the user can reach; a hidden or covered one fails the step. */
    private View byId(Activity screen, String name) {
        // `getIdentifier` returns 0 for an unknown name; the window list is then empty and the
        // step fails with "no view".
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        String why = "no view " + name;
        List<View> windows = id == 0 ? Collections.<View>emptyList() : windows(screen);
        // Windows are searched front first, and the first shown match decides: if it is covered,
        // the step fails instead of looking in windows behind it. Hidden matches only change the
        // message.
        for (int i = 0; i < windows.size(); i++) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                String covered = coveredBy(windows, i);
                if (covered == null && underDrawer(view)) {
                    covered = "the open drawer";
                } else if (covered == null) {
                    return view;
                }
                why = name + " is under " + covered;
                break;
            } else if (view != null) {
                why = name + " is hidden";
            }
        }
        throw new IllegalArgumentException(why + " on " + screen.getClass().getSimpleName());
    }

    /**
     * The view with that id in the list row that shows the text, as a user taps the icon on the row meant (every row
     * carries the same ids).
     */
    private View inRow(Activity screen, String name, String text) {
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        List<View> windows = windows(screen);
        do {
            // A window is searched only while nothing modal sits in front of it; the front window
            // (i = 0) never has anything in front.
            for (int i = 0; i < windows.size() && (i == 0 || coveredBy(windows, i) == null); i++) {
                for (View view : preorder(windows.get(i))) {
                    if (view instanceof TextView && view.isShown() && text.equals(shown((TextView) view))) {
                        View row = view;
                        // The climb stops below the first RecyclerView or AdapterView, so `row` is
                        // the list's direct child that holds the text; with no list around it, the
                        // climb reaches the window root.
                        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView
                                || row.getParent() instanceof AdapterView)) {
                            row = (View) row.getParent();
                        }
                        // The row is searched for the id so that, when every row carries the same
                        // ids, the match is the one on the row with the text.
                        View found = id == 0 ? null : row.findViewById(id);
                        if (found != null && found.isShown()) {
                            return found;
                        }
                    }
                }
            }
        } while (dragList(screen));
        throw new IllegalArgumentException("no row showing \"" + text + "\" has a shown " + name + " on "
                + screen.getClass().getSimpleName());
    }

    /**
     * What takes the touches meant for window `index` (front first): a dialog or popup in front of it that is modal,
     * as a dialog is (not FLAG_NOT_FOCUSABLE, not FLAG_NOT_TOUCH_MODAL); null when the touch reaches it.
     */
    private static String coveredBy(List<View> windows, int index) {
        // Only windows in front of `index` count. A window with none of the three flags takes
        // every touch, as a dialog does; a popup marked not-touch-modal lets touches outside it
        // through.
        for (int i = 0; i < index; i++) {
            int flags = ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags;
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0) {
                List<String> shown = texts(windows.get(i));
                // The label names the window's kind by its class and quotes its first shown text,
                // for example: a dialog ("Delete this list?").
                return (windows.get(i).getClass().getSimpleName().equals("PopupDecorView") ? "a popup" : "a dialog")
                        + (shown.isEmpty() ? "" : " (\"" + shown.get(0) + "\")");
            }
        }
        return null;
    }

    /** Whether an open drawer is drawn over the view's middle: a touch there lands on the drawer, not on the view. */
    private static boolean underDrawer(View view) {
        Rect shows = new Rect();
        // The view's visible rectangle in screen coordinates; its center stands for where a finger
        // would land.
        view.getGlobalVisibleRect(shows);
        // Walks up the ancestors, and for each one that is the direct child of a DrawerLayout,
        // checks that layout's other children.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof DrawerLayout) {
                DrawerLayout layout = (DrawerLayout) child.getParent();
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View drawer = layout.getChildAt(i);
                    Rect over = new Rect();
                    // Drawers are the children with a gravity set; the content child has
                    // NO_GRAVITY. The view's own branch is skipped, so a view inside an open
                    // drawer is not counted as under it.
                    if (drawer != child && ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                            && layout.isDrawerVisible(drawer) && drawer.getGlobalVisibleRect(over)
                            && over.contains(shows.centerX(), shows.centerY())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * What a user sets on a view: a field's text, a spinner's entry, a number picker's value, a calendar's day
     * (`yyyy-mm-dd`, or `+N`: the day N days after today, as a user taps tomorrow on it).
     */
    private void set(View view, String value) {
        if (view instanceof CalendarView) {
            // "+N" counts from today on the host's clock: "+1" picks tomorrow; anything else is
            // parsed as an ISO date such as "2024-05-31".
            pickDay((CalendarView) view, value.startsWith("+") ? LocalDate.now().plusDays(Long.parseLong(value.substring(1)))
                    : LocalDate.parse(value));
        } else if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            String[] shown = picker.getDisplayedValues();
            // With displayed values the value is looked up as a shown text; without them it is a
            // number offset from the minimum: a picker from 1 to 12 given "5" gets index 4.
            int index = shown == null ? Integer.parseInt(value) - picker.getMinValue()
                    : Arrays.asList(shown).indexOf(value);
            // An index outside 0 … max-min covers both an unknown text (index -1) and a number out
            // of range.
            if (index < 0 || index > picker.getMaxValue() - picker.getMinValue()) {
                throw new IllegalArgumentException("the picker shows no " + value);
            }
            // Where a user's scroll of the wheel stops: the value set, the picker's listener told.
            ReflectionHelpers.callInstanceMethod(picker, "setValueInternal", ClassParameter.from(int.class,
                    picker.getMinValue() + index), ClassParameter.from(boolean.class, true));
        } else if (view instanceof AbsSpinner) {
            AbsSpinner spinner = (AbsSpinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                // Each entry's drop-down view is built and its texts collected with shownOnly
                // false, because a view that is not attached reports itself as not shown.
                View entry = spinner.getAdapter().getDropDownView(i, null, (ViewGroup) spinner);
                List<String> shown = new ArrayList<>();
                collect(entry, shown, false);
                // An entry matches on a text its drop-down row shows, or on its item's toString().
                if (shown.contains(value) || value.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                    return;
                }
            }
            throw new IllegalArgumentException("the spinner has no entry " + value);
        } else {
            // Anything else is treated as a text field.
            type((TextView) view, value);
        }
    }

    /**
     * Typing as a keyboard does: a tap on the field (which focuses it), its text selected and deleted, then the value
     * committed a character at a time at the cursor, and a pause after it.
     */
    private void type(TextView field, String value) {
        // The tap is what focuses the field and places the cursor, as a finger does before typing.
        tap(field);
        Editable text = field.getEditableText();
        // A TextView without an editable buffer can't take key input, so its text is set in one
        // go.
        if (text == null) {
            field.setText(value);
            return;
        }
        text.clear();
        for (char key : value.toCharArray()) {
            // Each character goes in at the current cursor position, clamped into the text: a
            // selection end of -1 (no cursor) inserts at 0, and a stale position past the end
            // appends.
            int at = Math.max(0, field.getSelectionEnd());
            text.insert(Math.min(at, text.length()), String.valueOf(key));
            // 100 ms of app time per key lets text watchers and filters run between keystrokes as
            // they would for a typing user.
            run(Duration.ofMillis(100));
        }
        // The user looks up from the keyboard: what waits for the typing to pause (a field's suggestions) comes.
        run(Duration.ofSeconds(1));
    }

    /** The calendar turned to the day's month, then the day tapped where it is drawn. */
    private static void pickDay(CalendarView calendar, LocalDate day) {
        // Noon of the day in the host's time zone keeps the instant inside that local day; the
        // calendar jumps to it without animation and centers the month.
        calendar.setDate(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), false, true);
        run(Duration.ofMillis(200));
        for (View month : preorder(calendar)) {
            // The month view is found by its framework class name; its private `mMonth` is
            // zero-based, hence the -1 against LocalDate's 1-12.
            if (month.getClass().getSimpleName().equals("SimpleMonthView") && month.isShown()
                    && (int) ReflectionHelpers.getField(month, "mYear") == day.getYear()
                    && (int) ReflectionHelpers.getField(month, "mMonth") == day.getMonthValue() - 1) {
                Rect bounds = new Rect();
                // The framework's private `getBoundsForDay` fills `bounds` with the day's cell,
                // and the tap goes to the cell's center.
                ReflectionHelpers.callInstanceMethod(month, "getBoundsForDay",
                        ClassParameter.from(int.class, day.getDayOfMonth()), ClassParameter.from(Rect.class, bounds));
                touch(month, bounds.centerX(), bounds.centerY());
                return;
            }
        }
        throw new IllegalArgumentException("the calendar shows no " + day);
    }

    private static boolean touch(View view, float x, float y) {
        // Down and up share one point and are 50 ms apart on the uptime clock; the result is
        // whether anything took the down event.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        boolean taken = view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The events are recycled after dispatch, which returns them to MotionEvent's pool.
        down.recycle();
        up.recycle();
        return taken;
    }

    /**
     * Taps the view showing the text, where a touch on it lands: its nearest clickable ancestor or its list row.
     * A row not in sight is brought into it as a user's drag would: the view scrolled to, or a list in front
     * (the last drawn first) dragged on a page at a time until the row shows.
     */
    private void tapText(Activity screen, String text) {
        String covered = null;
        do {
            // Windows are listed again on each pass, since a drag may have changed what shows.
            List<View> windows = windows(screen);
            for (int i = 0; i < windows.size(); i++) {
                for (View view : preorder(windows.get(i))) {
                    if (view instanceof TextView && view.isShown() && text.equals(shown((TextView) view))) {
                        // A match behind a modal window or under a drawer is remembered, but the
                        // scan goes on, and a later match that is not covered is still tapped.
                        covered = coveredBy(windows, i);
                        if (covered == null && underDrawer(view)) {
                            covered = "the open drawer";
                        } else if (covered == null) {
                            tap(view);
                            return;
                        }
                    }
                }
            }
        } while (covered == null && dragList(screen));
        throw new IllegalArgumentException((covered == null ? "nothing to tap shows \"" + text + "\""
                : "\"" + text + "\" is under " + covered) + " on " + screen.getClass().getSimpleName());
    }

    /** Drags the list in front that can go further down by a page; tells whether one moved. */
    private static boolean dragList(Activity screen) {
        for (View window : windows(screen)) {
            List<View> views = preorder(window);
            // Reversed, the last-drawn and innermost lists come first, so the list in front is
            // dragged before one behind it.
            Collections.reverse(views);
            for (View list : views) {
                if ((list instanceof RecyclerView || list instanceof AbsListView)
                        && list.isShown() && list.canScrollVertically(1)) {
                    // A list view moves by its own scroll call; a RecyclerView moves by
                    // `scrollBy`. Each moves one page, the list's own height.
                    if (list instanceof AbsListView) {
                        ((AbsListView) list).scrollListBy(list.getHeight());
                    } else {
                        list.scrollBy(0, list.getHeight());
                    }
                    // The pause lets new rows bind and lay out before the caller searches again.
                    run(Duration.ofMillis(100));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parent before children, in child index order, which is the drawing order.
     */
    private static List<View> preorder(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.addAll(preorder(group.getChildAt(i)));
            }
        }
        return all;
    }

    /**
     * A finger's tap on the middle of what shows of the view, brought into sight first as a user scrolls it there:
     * the touch goes down and up on its window, and lands where the framework sends it (the view, its clickable
     * ancestor, its list row, or what is drawn over it).
     */
    private void tap(View view) {
        // The view's ancestors scroll it into sight at once, with no animation, before the finger
        // comes.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The display draws its frames while the finger comes, as a device does: a scroll under way (a field's cursor
        // brought into sight) ends first, and the touch is not taken for a stop of it.
        for (int i = 0; i < 4; i++) {
            run(Duration.ofMillis(100));
            frame();
        }
        Rect shows = new Rect();
        // The view may still be clipped away after scrolling; an empty visible rectangle fails the
        // step.
        if (!view.getGlobalVisibleRect(shows) || shows.isEmpty()) {
            throw new IllegalArgumentException(describe(view) + " is not in sight");
        }
        // The touch is dispatched from the window root at the center of the visible part, so the
        // framework's hit testing decides what gets it, as on a device.
        if (!touch(view.getRootView(), shows.exactCenterX(), shows.exactCenterY())) {
            out.println("   (nothing there takes the touch)");
        }
    }

    private static String describe(View view) {
        // A view with an id is named by its resource entry name ("save"); one without an id is
        // named by its class.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }

    /** The back key, to the window in front: a popup or dialog closes, or the screen goes back. */
    private static void back(Activity screen) {
        // Window 0 is the front one: the newest dialog or popup, or the screen's own window when
        // none is up.
        View window = windows(screen).get(0);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * A push message as FCM hands it to the running app: the service that takes the messaging event is created,
     * gets the message on a background thread, and is destroyed after. `title` and `body` are the message's
     * notification, the other pairs its data.
     */
    private void push(String pairs) {
        Bundle message = new Bundle();
        // "host-" ids come from the host's own counter, so no two pushes in one run share an id;
        // the sent time is the host's current time.
        message.putString("google.message_id", "host-" + ++pushes);
        message.putLong("google.sent_time", System.currentTimeMillis());
        for (String pair : pairs.split(",")) {
            int eq = pair.indexOf('=');
            String key = pair.substring(0, eq).trim();
            // A title or body makes a notification message: "gcm.n.e" is set and the key gets the
            // "gcm.n." prefix. "title=Hi,order=42" gives gcm.n.title "Hi" plus data "order" "42".
            if (key.equals("title") || key.equals("body")) {
                message.putString("gcm.n.e", "1");
                key = "gcm.n." + key;
            }
            message.putString(key, pair.substring(eq + 1).trim());
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The first service in the app's package that takes the messaging event receives the
        // message.
        ResolveInfo handler = app.getPackageManager().queryIntentServices(event, 0).get(0);
        try {
            ServiceController<? extends Service> service = Robolectric.buildService(
                    Class.forName(handler.serviceInfo.name).asSubclass(Service.class), event).create();
            FirebaseMessagingService receiver = (FirebaseMessagingService) service.get();
            RemoteMessage received = new RemoteMessage(message);
            // `onMessageReceived` runs on a thread apart from the main one while the main looper
            // keeps running, so work the service posts to the main thread gets done as it waits.
            FutureTask<Void> receive = new FutureTask<>(() -> receiver.onMessageReceived(received), null);
            new Thread(receive, "Firebase-Messaging-Intent-Handle").start();
            while (!receive.isDone()) {
                run(Duration.ofMillis(50));
            }
            // `get()` rethrows a failure inside `onMessageReceived` as an ExecutionException,
            // which becomes the step's error.
            receive.get();
            // The service is destroyed only after the message has been handled.
            service.destroy();
        } catch (ClassNotFoundException | InterruptedException | ExecutionException e) {
            throw new IllegalStateException("push " + pairs, e);
        }
    }

    /** The user taps the newest notification: its content intent is sent, and it goes if it cancels itself. */
    private static void tapNotification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        StatusBarNotification newest = null;
        // The newest notification by post time wins; on a tie the later one in the list wins (>=).
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (newest == null || shown.getPostTime() >= newest.getPostTime()) {
                newest = shown;
            }
        }
        if (newest == null) {
            throw new IllegalArgumentException("no notification is up");
        }
        try {
            newest.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        // Only a notification marked auto-cancel goes away when tapped; others stay up.
        if ((newest.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(newest.getTag(), newest.getId());
        }
    }

    /**
     * The app started again with the data it kept: every screen closes (as when the user leaves the app) and the
     * launcher is started again. The app keeps its process, as Android keeps a process whose screens are gone.
     */
    private void restart() {
        // Screens are finished and closed from the top down, without `settle`, so no results are
        // delivered and no screen below resumes.
        for (int i = screens.size() - 1; i >= 0; i--) {
            finishing(screens.get(i));
            screens.get(i).controller.close();
        }
        screens.clear();
        // Prompts of the closed screens can't be answered any more, so both are dropped.
        prompt = null;
        camera = null;
        // One second of app time lets work from the closed screens finish before the launcher
        // screen starts.
        run(Duration.ofSeconds(1));
        launch(launchIntent(null, null));
    }

    /** The newest screen that is not finishing. */
    public Activity top() {
        // `top` and `front` both skip finishing screens; `top` returns the activity for callers,
        // `front` the Screen with its controller.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).activity.isFinishing()) {
                return screens.get(i).activity;
            }
        }
        return null;
    }

    private Screen front() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).activity.isFinishing()) {
                return screens.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper for `time` of the app's clock while the app's background threads run for real. */
    public static void run(Duration time) {
        // In 50 ms steps the main looper's fake clock and real time advance together, so replies
        // from real background threads interleave with main-thread work: 300 ms is six steps.
        long step = 50;
        for (long done = 0; done < time.toMillis(); done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // On interrupt the flag is restored and the run ends early, skipping the final
                // idle.
                return;
            }
        }
        // The final `idle()` runs whatever is due now without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's windows, the one in front first: its popups and dialogs, newest first, then the screen itself. */
    private static List<View> windows(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        // WindowManagerGlobal's private `mViews` lists every window root added in the process, in
        // the order they were added.
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            // Only shown windows whose context unwraps to this activity count, and each is
            // inserted at the front, so the newest comes first.
            if (root != screen && root.isShown() && activityOf(root.getContext()) == activity) {
                windows.add(0, root);
            }
        }
        windows.add(screen);
        return windows;
    }

    private static Activity activityOf(Context context) {
        // Dialogs and popups often hold a wrapper around the activity (a themed wrapper), so
        // wrappers are peeled off until an Activity or a plain context remains.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The display draws the windows of the screen in front, as a device does each frame, so that what moves as it
     * is drawn (a drawer sliding open, a scroller) moves on.
     */
    private void frame() {
        Activity top = top();
        // Each draw goes into a throwaway bitmap; the picture is discarded, and drawing only moves
        // animations and scrollers on.
        for (View window : top == null ? Collections.<View>emptyList() : windows(top)) {
            // Windows not laid out yet have no size to draw.
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(frame));
            }
        }
    }

    /** Prints the toasts, snackbars and notifications that came up since the last look, as a user sees them pass. */
    private void watch() {
        // The identity set prints each toast, snackbar view and Notification object once, however
        // many rounds see it; a notification posted again with a new Notification object is
        // printed again.
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (printed.add(toast)) {
                out.println("   toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            }
        }
        Activity top = top();
        for (View window : top == null ? Collections.<View>emptyList() : windows(top)) {
            for (View view : preorder(window)) {
                // A snackbar is known by its layout view, and all its texts (message and action)
                // print on one line.
                if (view instanceof Snackbar.SnackbarLayout && view.isShown() && printed.add(view)) {
                    out.println("   snackbar: " + String.join(" | ", texts(view)));
                }
            }
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Bundle extras = shown.getNotification().extras;
            if (printed.add(shown.getNotification())) {
                out.println("   notification: " + extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + " | " + extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
        }
    }

    /**
     * Prints the screen (activity, fragments, texts shown, the popups and dialogs over it, the system's permission
     * prompt) and saves a picture of it.
     */
    public void show(Activity activity, String when) {
        out.println("== " + activity.getClass().getSimpleName() + " (" + when + ")");
        if (activity instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            // Only shown fragments are listed, with each one followed by its own children.
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
            if (!names.isEmpty()) {
                out.println("   fragments: " + String.join(", ", names));
            }
        }
        List<View> windows = windows(activity);
        // Windows print back to front: the screen itself first with no label, then each dialog or
        // popup, oldest to newest.
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (i < windows.size() - 1) {
                boolean popup = windows.get(i).getClass().getSimpleName().equals("PopupDecorView");
                out.println(popup ? "   popup:" : "   dialog:");
            }
            for (String text : texts(windows.get(i))) {
                out.println("   | " + text);
            }
        }
        // The system prompt is printed only under the screen that asked for it.
        if (prompt != null && prompt.asker.activity == activity) {
            List<String> names = new ArrayList<>();
            for (String permission : prompt.permissions) {
                names.add(permission.substring(permission.lastIndexOf('.') + 1));
            }
            out.println("   system asks: allow " + String.join(", ", names) + "? (allow / deny)");
        }
        // The counter gives two-digit, ordered names: with `shots` at 6, the next picture of a
        // LoginActivity is "07-LoginActivity.png".
        File png = picture(activity, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        if (png != null) {
            out.println("   picture: " + png.getPath());
        }
    }

    private static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment fragment : list) {
            // Fragments that are detached or hidden are left out, and so are all of their
            // children.
            if (fragment.isAdded() && !fragment.isHidden()) {
                names.add(fragment.getClass().getSimpleName());
                fragments(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /**
     * The texts a person sees on a view tree, top to bottom; an empty field shows its hint in brackets, a calendar
     * its selected day, a web view the address of its page.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, true);
        return texts;
    }

    /**
     * `shownOnly` is false only for spinner drop-down rows, which are not attached and would
     * otherwise be skipped.
     */
    private static void collect(View view, List<String> texts, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof CalendarView) {
            // The calendar's selected day is converted to a local date in the host's zone, so it
            // matches the days `set` parses.
            long day = ((CalendarView) view).getDate();
            texts.add(Instant.ofEpochMilli(day).atZone(ZoneId.systemDefault()).toLocalDate().toString());
        }
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            texts.add("(web page " + ((WebView) view).getUrl() + ")");
        }
        if (view instanceof TextView) {
            String text = shown((TextView) view);
            if (!text.isEmpty()) {
                texts.add(text);
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, shownOnly);
            }
        }
    }

    private static String shown(TextView view) {
        CharSequence text = view.getText();
        // Trimmed and flattened to one line: "Total\n 4" prints as "Total  4".
        return text == null ? "" : text.toString().trim().replace('\n', ' ');
    }

    private File picture(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // No directory, or a screen not laid out yet, means no picture and a null return.
        if (pictures == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The dialogs and popups over the screen, each where the window manager places it, as the display shows them.
        List<View> windows = windows(activity);
        // From i = size-2 down to 0: the screen's own window is skipped, and the oldest dialog is
        // drawn first so the newest ends up on top.
        for (int i = windows.size() - 2; i >= 0; i--) {
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect place = new Rect();
            // The window manager's gravity and offsets place each window within the screen: a
            // 900-pixel-wide centered dialog on a 1080-pixel-wide screen lands at left 90.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()),
                    params.x, params.y, place);
            canvas.save();
            // The position is clamped so the window stays inside the screen whenever it fits.
            canvas.translate(Math.max(0, Math.min(place.left, root.getWidth() - window.getWidth())),
                    Math.max(0, Math.min(place.top, root.getHeight() - window.getHeight())));
            window.draw(canvas);
            canvas.restore();
        }
        pictures.mkdirs();
        File file = new File(pictures, name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            // A failed write costs only this picture; the step goes on and `show` prints no
            // picture line.
            out.println("   (no picture: " + e.getMessage() + ")");
            return null;
        }
        return file;
    }
}
