/*
 * The launcher is found through the package manager rather than named, so whatever activity the
 * manifest marks as launcher is the one that runs. Native graphics mode makes drawing produce real
 * pixels. For each tab the steps are: select it, advance the clock one second, draw, idle, print,
 * draw again and save. The first draw and the idling that follows let the pager's scroll settle,
 * so the saved picture shows the chosen page.
 */
package com.lansano.uyumluluk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import speedtest.SpeedTestServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=Baslat`. It starts the
 * speed-test replacement, launches the manifest's launcher activity, selects each tab in turn,
 * prints the page's visible texts (a table's row on a line) and writes a picture of the window
 * to target/sayfa-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        // start also points the JVM's HTTP proxy at the local server, so the Mavi page's download
        // stays on this machine. The server is not stopped in this method.
        SpeedTestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // This gives null when no activity carries the launcher category, and the next line would
        // then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View window = activity.getWindow().getDecorView();
        // The tab count is read from the activity on each pass, so the loop covers every tab the
        // activity sets up.
        for (int tab = 0; tab < activity.getActionBar().getTabCount(); tab++) {
            activity.getActionBar().setSelectedNavigationItem(tab);
            // The pager scrolls to the page while it is drawn, as frames go by on a phone.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                    Bitmap.Config.ARGB_8888);
            // Moving the clock on by one second runs the pager's smooth scroll and the work the
            // page has posted.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            window.draw(new Canvas(picture));
            // Idling runs whatever the first draw posted, so the second draw below shows the page
            // at rest.
            shadowOf(getMainLooper()).idle();
            System.out.println("== " + activity.getActionBar().getTabAt(tab).getText());
            print(activity.findViewById(R.id.pager));
            window.draw(new Canvas(picture));
            // FileOutputStream throws if target does not exist. Each tab writes, and on later runs
            // overwrites, its own sayfa-N.png.
            try (OutputStream out = new FileOutputStream("target/sayfa-" + tab + ".png")) {
                // PNG is lossless, so the quality value of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Prints the texts of the views on screen. */
    private static void print(View view) {
        // A view with no visible area gives false here. That drops the off-screen pages the pager
        // keeps next to the current one, together with everything inside them.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TableRow) {
            TableRow row = (TableRow) view;
            // TableRow is checked before ViewGroup because a TableRow is one. Only its first two
            // children are printed, on one line, and both must be TextViews or the cast throws;
            // its other children are never visited.
            System.out.println("  " + ((TextView) row.getChildAt(0)).getText() + " "
                    + ((TextView) row.getChildAt(1)).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
