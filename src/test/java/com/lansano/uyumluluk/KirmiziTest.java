/*
 * These tests check the SİM page, Kirmizi, against a shadowed TelephonyManager. The @Before method
 * fills in the operator and id values before any activity is built. Each test then sets the
 * permission and the network type, starts Anasayfa and opens tab 2. AnasayfaTest also uses simPage
 * to find the page.
 */
package com.lansano.uyumluluk;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KirmiziTest {

    private ShadowTelephonyManager telephony;

    @Before
    public void phone() {
        // The shadow wraps the application's TelephonyManager, and the values set on it here are
        // the ones the page shows once it is built later in each test.
        telephony = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setNetworkOperatorName("Turkcell");
        telephony.setSimCountryIso("tr");
        telephony.setDeviceId("356938035643809");
        telephony.setSimSerialNumber("8990011234567890123");
        // The id ends in a lowercase letter so that the tests can see the page upper-case it:
        // 286011234567890a is shown as 286011234567890A.
        telephony.setSubscriberId("286011234567890a");
    }

    /** Starts the app and opens the SİM tab. */
    private static Anasayfa simTab() {
        Anasayfa activity = Robolectric.buildActivity(Anasayfa.class).setup().get();
        activity.getActionBar().setSelectedNavigationItem(2);
        // Idling lets the pager create Kirmizi and its view; before that, simPage finds nothing.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The SİM page's view; Beyaz's page uses the same ids, so it is looked up in this one. */
    static View simPage(Anasayfa activity) {
        // getFragments lists the fragments the pager has added, and the search goes by type, so
        // the pager's fragment tags don't matter.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof Kirmizi) {
                return page.getView();
            }
        }
        // Null means no Kirmizi has been added yet, which is what AnasayfaTest expects before the
        // SİM tab is opened.
        return null;
    }

    private static String text(Anasayfa activity, int id) {
        // This throws NullPointerException when the page or the view with that id is missing.
        return ((TextView) simPage(activity).findViewById(id)).getText().toString();
    }

    @Test
    public void simPageWithPermissionOnLteShowsIdsAndGreenVerdict() {
        // The permission is granted before the activity exists, so the page can read the ids as
        // soon as it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        Anasayfa activity = simTab();
        assertEquals("TURKCELL", text(activity, R.id.tv12));
        assertEquals("TR", text(activity, R.id.tv22));
        // NETWORK_TYPE_LTE is shown as LTE, and the verdict is the green UYUMLU.
        assertEquals("LTE", text(activity, R.id.tv32));
        assertEquals("356938035643809", text(activity, R.id.tv42));
        assertEquals("8990011234567890123", text(activity, R.id.tv52));
        assertEquals("286011234567890A", text(activity, R.id.tv62));
        assertEquals("UYUMLU", text(activity, R.id.tv72));
        TextView uyum = simPage(activity).findViewById(R.id.tv72);
        assertEquals(Color.GREEN, ((ColorDrawable) uyum.getBackground()).getColor());
    }

    @Test
    public void unlistedNetworkTypeShowsHspaAndUyumsuz() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // NETWORK_TYPE_UNKNOWN is shown as HSPA, and the verdict is UYUMSUZ.
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN);
        Anasayfa activity = simTab();
        assertEquals("HSPA", text(activity, R.id.tv32));
        assertEquals("UYUMSUZ", text(activity, R.id.tv72));
    }

    @Test
    public void noSimLeavesSubscriberIdEmpty() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A null subscriber id is shown as empty text, not as null, and the verdict is UYUMSUZ.
        telephony.setSubscriberId(null);
        Anasayfa activity = simTab();
        assertEquals("", text(activity, R.id.tv62));
        assertEquals("UYUMSUZ", text(activity, R.id.tv72));
    }

    @Test
    public void withoutPermissionAsksForItAndShowsNoIds() {
        // When the permission is denied, the page asks for READ_PHONE_STATE with Anasayfa's
        // request code. It still shows the operator name, which needs no permission, and leaves
        // the id and verdict fields empty.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Anasayfa activity = simTab();
        // This holds the last requestPermissions call the shadow recorded.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Anasayfa.PERMISSION_READ_PHONE_STATE_CODE, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals("TURKCELL", text(activity, R.id.tv12));
        assertEquals("", text(activity, R.id.tv42));
        assertEquals("", text(activity, R.id.tv72));
    }
}
