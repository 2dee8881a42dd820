/*
 * Builds the main screen: a banner ad is loaded, then three action-bar tabs are placed over a
 * ViewPager fed by TabsPager, and two listeners keep the selected tab and the pager page in step.
 * Each options menu item is routed to a helper that shares text, opens Ayarlar, starts navigation,
 * shows a help dialog or plays a short refresh animation. optionsMenu is captured when the menu is
 * built and read later by the refresh animation, so that animation does nothing until the menu
 * exists. A granted result for request code 0 selects the first tab.
 */
package com.lansano.uyumluluk;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.lang.reflect.Field;

public class Anasayfa extends FragmentActivity implements ActionBar.TabListener {

    private ViewPager viewPager;
    private TabsPager adapter;
    private ActionBar actionBar;
    /**
     * Stays null until onCreateOptionsMenu runs; setRefreshActionButtonState checks for that
     * before touching it.
     */
    private Menu optionsMenu;
    // Tab titles
    private String[] tabs = {"CİHAZ", "HIZ", "SİM"};
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code fall
     * through the switch and are ignored.
     */
    public static final int PERMISSION_READ_PHONE_STATE_CODE = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anasayfa);
        //Reklamları aktif etmek için initialize ifadesi kullanılıyor
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Banner reklamı yükleniyor
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads asynchronously; initialize above has an empty completion callback, so
        // nothing waits for it.
        mAdView.loadAd(adRequest);
        // Initilization
        actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        // Runs before the menu is inflated, so the overflow button is already in effect when
        // onCreateOptionsMenu builds the action bar items.
        getOverflowMenu();
        viewPager = findViewById(R.id.pager);
        adapter = new TabsPager(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tabs navigation mode is set before the addTab loop below, so the tabs are shown as they
        // are added.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // on selecting a tab show the respective page
        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                // on tab selected
                // show respected fragment view
                actionBar.setSelectedNavigationItem(tab.getPosition());
                // Tab positions match pager positions because tabs are added in the order of the
                // tabs array starting at 0, so tab "HIZ" at position 1 shows page 1.
                viewPager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
            }
        };

        // Adding Tabs
        for (int i = 0; i < tabs.length; i++) {
            // Every tab gets the local tabListener, not this activity, so the activity's own
            // TabListener methods are not called for these tabs.
            actionBar.addTab(actionBar.newTab().setText(tabs[i]).setTabListener(tabListener));
        }
        /**
         *         Sayfa kaydırıldığında ilgili sekme seçiliyor.
         **/

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Reverse path of tabListener: swiping to page 2 selects tab 2, so both widgets always
            // agree whichever one the user moves.
            @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                actionBar.setSelectedNavigationItem(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * On Creating Option Menu
     */
    /**
     * Bu bölümde sağ üst köşedeki menu işlemleri yapılıyor.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so refresh can later find the action_refresh item and swap its action view.
        this.optionsMenu = menu;
        // Inflate the menu; this adds items to the action bar items
        getMenuInflater().inflate(R.menu.anasayfa_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On Options Item Selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true to consume the event; any other id is passed to the superclass.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                refresh();
                break;
            case R.id.action_help:
                help();
                break;
            case R.id.action_share:
                share();
                break;
            case R.id.action_location_found:
                location();
                break;
            case R.id.action_settings:
                settings();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    //actionbardaki menu işlemleri
    public void share() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.lansano.uyumluluk";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "4.5G Uyumluluk Hakkında");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The chooser lists every app that accepts plain-text ACTION_SEND, with the subject and
        // link as extras.
        startActivity(Intent.createChooser(sharingIntent, "Paylaşmak İçin Seçiniz"));
    }

    public void settings() {
        // Explicit intent to Ayarlar, which only shows its layout.
        Intent settingsIntent = new Intent(this.getApplicationContext(), Ayarlar.class);
        startActivity(settingsIntent);
    }

    public void location() {

        // Opens a navigation intent with a fixed destination query, handled by whichever app
        // resolves the google.navigation scheme; without one, a toast says so.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=TurkTelekomGenelMudurlugu"));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Navigasyon uygulaması bulunamadı", Toast.LENGTH_SHORT).show();
        }
    }

    public void help() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Mesaj");
        alertDialog.setMessage("Sorunlarınız için 444 1 444'ü arayabilirsiniz.");
        // Back and outside taps cannot close the dialog, so the "Tamam" button is the only way
        // out; its empty listener still dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Tamam", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.show();
    }
    public void refresh() {
        Toast.makeText(getApplicationContext(), "Tekrar Sorgulanıyor...", Toast.LENGTH_LONG).show();

        // Only the menu item's look changes here: the spinner appears at once and is removed 3000
        // ms later; no data is queried again in this method.
        setRefreshActionButtonState(true);

        // A Handler made without a Looper uses the calling thread's, which here is the UI thread,
        // so the delayed reset may touch the menu.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshActionButtonState(false);
            }
        }, 3000);
    }
    public void setRefreshActionButtonState(final boolean refreshing) {
        // Before the menu is created optionsMenu is null, so an early call is a no-op rather than
        // a crash.
        if (optionsMenu != null) {
            final MenuItem refreshItem = optionsMenu.findItem(R.id.action_refresh);
            if (refreshItem != null) {
                if (refreshing) {
                    // An action view replaces the item's icon with the progress layout; setting
                    // null restores the icon.
                    refreshItem.setActionView(R.layout.actionbar_refresh_progress);
                } else {
                    refreshItem.setActionView(null);
                }
            }
        }
    }
    /**
     * ActionBar üzerinde nokta üç olanı aktif hale getiriyor.
     */
    private void getOverflowMenu() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Clearing this private ViewConfiguration flag makes the framework treat the device as
            // having no hardware menu key, so the three-dot overflow button is drawn. Any
            // reflection failure is printed and the default behaviour is kept.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_READ_PHONE_STATE_CODE: {
                // An empty grantResults array, as when the request is cancelled, is treated as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    actionBar.setSelectedNavigationItem(0);
                } else {
                    Toast.makeText(getApplicationContext(), "Permission not granted!", Toast.LENGTH_SHORT).show();
                }

                return;
            }
        }
    }

    /**
     * Required by the TabListener interface; the tabs in onCreate use their own listener, so these
     * bodies stay empty.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }
}
