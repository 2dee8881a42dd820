/*
 * Robolectric tests of the main activity Anasayfa. They drive its tabs, its permission answer and
 * its menu items through Robolectric shadows, then read back toasts, dialogs and the intents it
 * starts. Where the activity posts work or delays it, the main looper is idled or its clock is
 * advanced before any assertion is made.
 */
package com.lansano.uyumluluk;

import android.Manifest;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnasayfaTest {

    /**
     * JUnit makes a new instance of the test class for each test, so every test gets its own
     * Anasayfa, taken through create, start and resume by setup().
     */
    private final Anasayfa activity = Robolectric.buildActivity(Anasayfa.class).setup().get();

    @Test
    public void startShowsBannerAndKeepsTabsAndPagesInStep() {
        ActionBar actionBar = activity.getActionBar();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Positive heights show that layout has run and that both the banner and the pager were
        // given space on screen.
        assertTrue(activity.findViewById(R.id.adView).getHeight() > 0);
        assertTrue(pager.getHeight() > 0);
        assertEquals(3, actionBar.getTabCount());
        assertEquals("SİM", actionBar.getTabAt(2).getText());
        // With the pager on page 0 and one page kept on either side, only pages 0 and 1 exist so
        // far, so no Kirmizi page is found yet.
        assertNull(KirmiziTest.simPage(activity));

        actionBar.setSelectedNavigationItem(2);
        // Selecting a tab posts the pager and fragment work to the main looper, and idling runs
        // that work so that page 2 and its view now exist.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        TextView servis = KirmiziTest.simPage(activity).findViewById(R.id.tv31);
        assertEquals("Servis Türü:", servis.getText().toString());

        // This checks the reverse direction: moving the pager must select the tab with the same
        // index.
        pager.setCurrentItem(1);
        assertEquals(1, actionBar.getSelectedNavigationIndex());
    }

    @Test
    public void permissionAnswerSelectsFirstTabOrSaysNotGranted() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // Tab 2 is selected first, so a move back to index 0 can only come from the permission
        // answer.
        activity.getActionBar().setSelectedNavigationItem(2);
        activity.onRequestPermissionsResult(Anasayfa.PERMISSION_READ_PHONE_STATE_CODE, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
        // A granted answer shows no toast at all.
        assertNull(ShadowToast.getLatestToast());

        // The same request code with a denial gives a toast instead of a tab change.
        activity.onRequestPermissionsResult(Anasayfa.PERMISSION_READ_PHONE_STATE_CODE, permissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission not granted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshShowsProgressForThreeSeconds() {
        // The refresh item shows a toast and puts a progress action view on itself.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_refresh));
        assertEquals("Tekrar Sorgulanıyor...", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).getActionView());

        // Advancing the main looper's clock by three seconds runs the delayed step that takes the
        // action view off again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).getActionView());
    }

    @Test
    public void helpShowsMessageClosedByTamam() {
        shadowOf(activity).clickMenuItem(R.id.action_help);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Mesaj", shadowOf(dialog).getTitle().toString());
        assertEquals("Tamam", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // The dialog button's click posts the dismissal, so the looper must run before the dialog
        // stops showing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareOffersChooserForStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started intent
        // is read only once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share action wraps its ACTION_SEND intent in a chooser, and the inner intent travels
        // as the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("4.5G Uyumluluk Hakkında", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: the store link must end in the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.lansano.uyumluluk"));
    }

    @Test
    public void locationOpensNavigation() {
        shadowOf(activity).clickMenuItem(R.id.action_location_found);
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=TurkTelekomGenelMudurlugu", navigation.getDataString());

        // No app on the phone handles the navigation link.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no installed activity resolves, and the activity answers that failure with this
        // toast.
        shadowOf(activity).clickMenuItem(R.id.action_location_found);
        assertEquals("Navigasyon uygulaması bulunamadı", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensAyarlar() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The settings item starts an explicit intent, so it is matched by its component's class
        // name.
        assertEquals(Ayarlar.class.getName(), settings.getComponent().getClassName());
        // The same intent is then used to start a real Ayarlar, so that its content can be read.
        Ayarlar ayarlar = Robolectric.buildActivity(Ayarlar.class, settings).setup().get();
        ViewGroup content = ayarlar.findViewById(android.R.id.content);
        // The first child of the content frame must be a TextView reading Ayarlar, or the cast or
        // the text check fails.
        assertEquals("Ayarlar", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
