/*
 * Shows a table of telephony facts for the current SIM and network: carrier name, SIM country,
 * current network type and, once READ_PHONE_STATE is granted, the device ID, SIM serial,
 * subscriber ID and an LTE compatibility verdict. Every value is read once, inside onCreateView.
 * When the permission is missing, the request is started and the permission-gated rows stay empty
 * for this view.
 */
package com.lansano.uyumluluk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class Kirmizi extends Fragment {
    /**
     * The views ending in 1 get the fixed labels below, and the views ending in 2 get the values
     * read from the telephony service for the same row.
     */
    TextView t11,t21,t31,t41,t51,t61,t71,t12,t22,t32,t42,t52,t62,t72;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.kirmizi,container,false);
        t11=v.findViewById(R.id.tv11);
        t12=v.findViewById(R.id.tv12);
        t21=v.findViewById(R.id.tv21);
        t22=v.findViewById(R.id.tv22);
        t31=v.findViewById(R.id.tv31);
        t32=v.findViewById(R.id.tv32);
        t41=v.findViewById(R.id.tv41);
        t42=v.findViewById(R.id.tv42);
        t51=v.findViewById(R.id.tv51);
        t52=v.findViewById(R.id.tv52);
        t61=v.findViewById(R.id.tv61);
        t62=v.findViewById(R.id.tv62);
        t71=v.findViewById(R.id.tv71);
        t72=v.findViewById(R.id.tv72);
        t11.setText("Operatör:");
        t21.setText("Ülke:");
        t31.setText("Servis Türü:");
        t41.setText("IMEI");
        t51.setText("Seri No:");
        t61.setText("Abone No");
        t71.setText("4.5G Uyum:");
        Context context = v.getContext();
        // Name of the currently registered network operator, shown upper-cased in t12.
        String libelle_operateur = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        TelephonyManager tManager = (TelephonyManager) v.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String networkType = "";
        // Only seven radio technologies get their own label; any other value, including unknown or
        // newer types, falls to the default and is shown as HSPA.
        int networkT = tManager.getNetworkType();
        switch (networkT)
        {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType= "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType= "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType= "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkType= "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType= "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkType= "HSPAP";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                networkType= "HSPA";
                break;
            default:
                networkType= "HSPA";
                break;
        }

        t12.setText(libelle_operateur.toUpperCase());
        // The SIM country code is shown upper-cased, so tr becomes TR.
        t22.setText(tManager.getSimCountryIso().toUpperCase());
        t32.setText(networkType);
        // The device ID, SIM serial and subscriber ID need READ_PHONE_STATE, so without it the
        // value rows from IMEI down to the 4.5G verdict are left unset.
        if ( ContextCompat.checkSelfPermission( getContext(), android.Manifest.permission.READ_PHONE_STATE ) != PackageManager.PERMISSION_GRANTED ) {

            // The request is made through the activity, so the result is delivered to the activity.
            ActivityCompat.requestPermissions( getActivity(), new String[] {  android.Manifest.permission.READ_PHONE_STATE  }, Anasayfa.PERMISSION_READ_PHONE_STATE_CODE );
        }
        else
        {
            TelephonyManager mTelephonyMgr;
            mTelephonyMgr = (TelephonyManager)
                    getContext().getSystemService( Context.TELEPHONY_SERVICE );
            t42.setText( mTelephonyMgr.getDeviceId() );
            t52.setText(mTelephonyMgr.getSimSerialNumber());
            String subscriberId = mTelephonyMgr.getSubscriberId();
            // Only the subscriber ID is null-checked before upper-casing; the device ID and SIM
            // serial are passed through as returned.
            t62.setText(subscriberId == null ? "" : subscriberId.toUpperCase());
            // The verdict rests only on the network type string: LTE gives UYUMLU on green, and
            // every other value, including the HSPA default, gives UYUMSUZ on red.
            if(networkType.equals("LTE")) {
                t72.setText("UYUMLU");
                t72.setBackgroundColor(Color.GREEN);
            }
            else
            {
                t72.setText("UYUMSUZ");
                t72.setBackgroundColor(Color.RED);
            }
        }
        return v;
    }
}
