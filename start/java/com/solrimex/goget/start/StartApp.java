package com.solrimex.goget.start;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start: runs the app on Robolectric, its host here, against the backend stand-in. Robolectric creates the
 * application named in the manifest; the launcher activity (or the activity that `-Dstart.link=<uri>` resolves
 * to, or the launcher with a push message's `-Dstart.extras=key=value;...`) is brought up, and from there the
 * app goes where its own code sends it. `-Dstart.steps=step;step;...` are what a user does (AppHost.act, the
 * README's start section), each on the screen then on top. Each screen is printed and drawn under target/screens.
 * Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void backend() {
        System.out.println("backend stand-in: " + AppHost.startBackend());
    }

    @Test
    public void start() {
        // A device prints a crash to its log before the app's handler runs (Crashlytics', which here ends the JVM
        // without a word).
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        // Prints the crash to standard output, then passes it to the handler captured just before,
        // so the app's own handler still runs.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            System.out.println("FATAL EXCEPTION in " + thread.getName());
            crash.printStackTrace(System.out);
            if (app != null) {
                app.uncaughtException(thread, crash);
            }
        });
        AppHost host = new AppHost(System.out, new File(System.getProperty("start.pictures", "target/screens")));
        host.launch(AppHost.launchIntent(System.getProperty("start.link"), System.getProperty("start.extras")));
        Duration limit = Duration.ofSeconds(Long.getLong("start.seconds", 40));
        Activity screen = host.follow(limit, Duration.ofSeconds(8));
        // An unset property splits to one empty string; that piece and blanks between semicolons
        // are skipped, so they run no step.
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                host.act(screen, step);
                // A name=value step, e.g. "email=x", gives zero instead of eight seconds as the
                // second argument.
                screen = host.follow(limit, Duration.ofSeconds(step.trim().matches("\\w+=.*") ? 0 : 8));
            }
        }
    }
}
