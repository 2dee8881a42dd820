/*
 * These tests cover the HIZ page, Mavi, and Connectivity. network() places a chosen NetworkInfo in
 * the shadow ConnectivityManager, before the activity is built where the page must show it.
 * runSpeedTest taps the button and polls, because the download runs off the main thread and posts
 * its results back to the main looper. The speed tests start SpeedTestServer, which redirects the
 * JVM's HTTP proxy to a local port.
 */
package com.lansano.uyumluluk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import speedtest.SpeedTestServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaviTest {

    private static NetworkInfo network(int type, int subtype, boolean connected) {
        // The state and the connected flag are set together, so the info is consistently either
        // connected or disconnected.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, subtype, true, connected);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // From now on the active network is this info for every caller of getActiveNetworkInfo on
        // this manager, Connectivity included.
        shadowOf(cm).setActiveNetworkInfo(info);
        return info;
    }

    private static String text(Anasayfa activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the speed test button and lets the main thread run until the button is back on. */
    private static Anasayfa runSpeedTest() throws InterruptedException {
        Anasayfa activity = Robolectric.buildActivity(Anasayfa.class).setup().get();
        Button button = activity.findViewById(R.id.speed_mode_button);
        button.performClick();
        // The button turns off as soon as it is tapped and stays off while the test runs.
        assertFalse(button.isEnabled());
        // The loop polls at most 600 times at 50 ms, about 30 seconds. Each pass sleeps so the
        // background download can progress, then idles the main looper to run what that download
        // posted, such as turning the button back on.
        for (int i = 0; i < 600 && !button.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // This fails if the button was not back on within that time.
        assertTrue(button.isEnabled());
        return activity;
    }

    @Test
    public void hizPageShowsActiveNetwork() {
        NetworkInfo lte = network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        // Robolectric's NetworkInfo carries no names; a phone's does.
        ReflectionHelpers.setField(lte, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(lte, "mSubtypeName", "LTE");
        Anasayfa activity = Robolectric.buildActivity(Anasayfa.class).setup().get();
        // The text has the form typeName:type - subtypeName:subtype; TYPE_MOBILE is 0 and
        // NETWORK_TYPE_LTE is 13.
        assertEquals("Type> MOBILE:0 - LTE:13", text(activity, R.id.bilgiTV));
        // The answer is EVET because a connected mobile LTE network counts as fast by
        // Connectivity's rules.
        assertEquals("Bağlantım Hızlı mı?: EVET", text(activity, R.id.bilgi2TV));
    }

    @Test
    public void fastIsWifiOrConnectedMobileBeyond2G() {
        Context context = RuntimeEnvironment.getApplication();
        // Each network call replaces the active network before the next assertion runs.
        network(ConnectivityManager.TYPE_WIFI, 0, true);
        assertTrue(Connectivity.isConnectedFast(context));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, true);
        assertTrue(Connectivity.isConnectedFast(context));
        // EDGE is one of the 2G subtypes, so the result is false even though the network is
        // connected.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        assertFalse(Connectivity.isConnectedFast(context));
        // Connection is checked before type, so a disconnected Wi-Fi is slow.
        network(ConnectivityManager.TYPE_WIFI, 0, false);
        assertFalse(Connectivity.isConnectedFast(context));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null stands for having no active network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Connectivity.isConnectedFast(context));
    }

    @Test
    public void speedTestDownloadsTestFileAndClassifiesSpeed() throws Exception {
        // start returns the running server so that finally can stop it; the proxy setting it made
        // stays in place afterwards.
        HttpServer server = SpeedTestServer.start();
        try {
            Anasayfa activity = runSpeedTest();
            // The connection time varies from run to run, so only its form is checked.
            assertTrue(text(activity, R.id.connectionspeeed).matches("Bağlantı süresi: \\d+ ms"));
            // 1048576 bytes is the whole file the local server sends, so the download ran to the
            // end.
            assertEquals("İndirilen: 1048576 / 1048576 bayt", text(activity, R.id.progress));
            assertTrue(text(activity, R.id.speed).startsWith("1048576 bayt indirildi, hız: "));
            // The class depends on the speed measured on this machine, so any of the three names
            // is accepted.
            assertTrue(text(activity, R.id.networktype).matches("EDGE|3G|4G"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void speedTestGivesButtonBackWhenServerIsDown() throws Exception {
        // Starting and then stopping the server at once leaves the proxy pointing at a closed
        // port, so the download cannot connect.
        SpeedTestServer.start().stop(0);
        Anasayfa activity = runSpeedTest();
        // After the failure, the speed and network type fields keep their in-progress texts, and
        // only the button comes back.
        assertEquals("Test started", text(activity, R.id.speed));
        assertEquals("Ağ türü belirleniyor…", text(activity, R.id.networktype));
    }

    @Test
    public void speedTestAnswerAfterLeavingTheScreenIsIgnored() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        HttpServer server = SpeedTestServer.start();
        // The default handler is replaced by one that holds every request until the latch opens,
        // so the answer arrives only after the screen is gone.
        server.removeContext("/");
        server.createContext("/", exchange -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // A status of 200 with a length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        try {
            ActivityController<Anasayfa> screen = Robolectric.buildActivity(Anasayfa.class).setup();
            screen.get().findViewById(R.id.speed_mode_button).performClick();
            // The activity is paused, stopped and destroyed while the request is still waiting.
            screen.pause().stop().destroy();
            // Only now does the server answer.
            left.countDown();
            // This waits at most about 5 seconds, 100 times 50 ms, for the background thread to
            // post to the main looper, and stops as soon as the looper has work.
            for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) {
                Thread.sleep(50);
            }
            // A short extra wait lets anything else be posted. Any exception thrown while running
            // those tasks against the destroyed activity fails the test.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        } finally {
            server.stop(0);
        }
    }
}
