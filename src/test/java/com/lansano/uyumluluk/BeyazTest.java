/*
 * These tests check the verdict on Beyaz's CİHAZ page, which comes from the manufacturer, model
 * and build time. phone() overwrites Build's static fields before any page is made. verdict() then
 * creates a lone Beyaz view, with no activity, and reads tv42. For listed brands the expected
 * result follows only the model prefix; for other brands it follows the build year.
 */
package com.lansano.uyumluluk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BeyazTest {

    private static void phone(String manufacturer, String model, int year) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        // GregorianCalendar counts months from 0, so 5 is June: year 2016 gives 15 June 2016,
        // which is shown as 15/06/2016.
        ReflectionHelpers.setStaticField(Build.class, "TIME",
                new GregorianCalendar(year, 5, 15).getTimeInMillis());
    }

    private static String verdict(String manufacturer, String model, int year) {
        phone(manufacturer, model, year);
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // onCreateView is called directly, with a null container and null state, so the verdict
        // must already be set while the view is created, with no activity or lifecycle around it.
        TextView uyum = new Beyaz().onCreateView(inflater, null, null).findViewById(R.id.tv42);
        return uyum.getText().toString();
    }

    @Test
    public void cihazPageShowsPhoneAndGreenVerdict() {
        phone("samsung", "SM-G930F", 2016);
        Anasayfa activity = Robolectric.buildActivity(Anasayfa.class).setup().get();
        // The manufacturer is shown in upper case (samsung becomes SAMSUNG), while the model is
        // shown exactly as given.
        assertEquals("SAMSUNG", ((TextView) activity.findViewById(R.id.tv12)).getText().toString());
        assertEquals("SM-G930F", ((TextView) activity.findViewById(R.id.tv22)).getText().toString());
        assertEquals("15/06/2016", ((TextView) activity.findViewById(R.id.tv32)).getText().toString());
        TextView uyum = activity.findViewById(R.id.tv42);
        assertEquals("UYUMLU", uyum.getText().toString());
        // The green comes from a ColorDrawable background; the cast fails if the background is any
        // other kind of drawable.
        assertEquals(Color.GREEN, ((ColorDrawable) uyum.getBackground()).getColor());
    }

    @Test
    public void listedBrandsGoByModelPrefixWhateverTheYear() {
        // A build year of 2010 would fail the year rule, so these pass only through their model
        // prefix. The mixed letter case of the brands shows that brands are matched without regard
        // to case.
        assertEquals("UYUMLU", verdict("Sony", "E6653", 2010));
        assertEquals("UYUMLU", verdict("lg", "LG-H850", 2010));
        // A year of 2020 would pass the year rule, so these fail on the prefix alone: a listed
        // brand never falls back to the year.
        assertEquals("UYUMSUZ", verdict("samsung", "SM-T999", 2020));
        assertEquals("UYUMSUZ", verdict("sony", "G8341", 2020));
        assertEquals("UYUMSUZ", verdict("LG", "Nexus 5X", 2020));
    }

    @Test
    public void otherBrandsGoByBuildYear() {
        // The boundary lies between these two years: 2015 passes and 2014 fails.
        assertEquals("UYUMLU", verdict("Xiaomi", "Redmi", 2015));
        assertEquals("UYUMSUZ", verdict("Xiaomi", "Redmi", 2014));
    }
}
