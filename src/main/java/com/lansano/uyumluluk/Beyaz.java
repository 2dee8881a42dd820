package com.lansano.uyumluluk;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the manufacturer, model and build date, and judges 4.5G compatibility from the model name
 * or, for brands without a list, from the build year.
 */
public class Beyaz extends Fragment {
    TextView t11,t12,t21,t22,t31,t32,t41,t42;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Layoutumuza bağlantı yapıyoruz.
        View rootView = inflater.inflate(R.layout.beyaz, container, false);
        //Layout dosyamızdaki Id'lerin üzerinde yer alnanlar atanıyor.
        t11=rootView.findViewById(R.id.tv11);
        t12=rootView.findViewById(R.id.tv12);
        t21=rootView.findViewById(R.id.tv21);
        t22=rootView.findViewById(R.id.tv22);
        t31=rootView.findViewById(R.id.tv31);
        t32=rootView.findViewById(R.id.tv32);
        t41=rootView.findViewById(R.id.tv41);
        t42=rootView.findViewById(R.id.tv42);
        //Etiket metinleri yazılıyor.
        t11.setText("Marka:");
        t21.setText("Model:");
        t31.setText("Tarih:");
        t41.setText("4.5G Uyum:");

        // Uppercased for display only. The matching below uses the raw manufacturer value.
        t12.setText(Build.MANUFACTURER.toUpperCase());
        t22.setText(Build.MODEL);
        //Yukarıdaki komutlar cihazınızın markasını ve modelini okutmak için kullanıyoruz.
        //Samsung uyumlu modellerin listesi
        String[] samsung={"SM-A9000","SVC32","SM-A800",
                "SM-A700","SM-A710","SM-A500","SM-A510",
                "SM-A300","SM-A310","SM-E500","SM-E700",
                "SM-J700","SM-J100","SM-J120","SM-J110",
                "SM-J320","GT-I9515","GT-I950","GT-I9295","GT-I9195",
                "SM-G900","SM-G920","SM-G930","SM-N91","SM-N92","SM-N9005"};
        //Sony uyumlu modellerin listesi
        String[] sony={"E56","C68","C69","D53","D65","D66","E65","E66","E58","D25","E55","D23","D24","E56","D58","D51"};
        //LG Uyumlu modellerin listesi
        String[] lg={"LG-D","LG-F","LG-V","LG-H"};

        // dogru stays empty unless a rule sets it to "uyumlu", and empty is shown as incompatible.
        String dogru = "",marka="",model="";
        //Üretici adını tutan değişken manufacturer.
        marka=Build.MANUFACTURER;
        //Modeli tutan değişken.
        model=Build.MODEL;
        //Milisaniye cinsinden yukarı metotdan alıyoruz.
        long mil = Build.TIME;
        // Date objesine milisaniyeyi gönderiyoruz
        Date date = new Date(mil);
        //SimpleDateFormat objesi simpledateformat metodu kullanarak.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        //sdf objesine miliden total sürenin yıla donum hali 2018,2017
        String yil = sdf.format(date);
        // Build.TIME is milliseconds since the epoch, formatted in the device's default time zone.
        // The year as an int, e.g. 2016, feeds the build-year rule below.
        int deger = Integer.parseInt(yil);

        SimpleDateFormat sdf2=new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = sdf2.format(date);
        // Shown as day/month/year, e.g. "05/03/2016".
        t32.setText(formattedDate);
        //eğer marka samsung ise
        if(marka.equalsIgnoreCase("samsung"))
        {
            //listedeki eleman kadar döngü kuruluyor
            for (int k=0;k<samsung.length;k++)
            {
                // Entries are prefixes matched case-sensitively against the model. "SM-A510F"
                // matches "SM-A510", and "SM-N91" covers every model starting with it. Once a
                // match sets dogru, later entries cannot unset it.
                boolean j=false;
                //model listedeki bir elemanla başlıyorsa j doğru oluyor.
                j=model.startsWith(samsung[k]);

                if(j)
                {
                    //O değer doğru ise doğru değerini dönderip.

                    dogru = "uyumlu";
                }

            }

        }
        //eğer sony ise
        else  if(marka.equalsIgnoreCase("sony"))
        {
            //listedeki eleman kadar döngü kuruluyor
            for (int k=0;k<sony.length;k++)
            {
                boolean j=false;
                //model listedeki bir elemanla başlıyorsa j doğru oluyor.
                j=model.startsWith(sony[k]);

                if(j)
                {
                    //O değer doğru ise doğru değerini dönderip.

                    dogru = "uyumlu";
                }

            }

        }
        //eğer lg ise
        else  if(marka.equalsIgnoreCase("lg"))
        {
            //listedeki eleman kadar döngü kuruluyor
            for (int k=0;k<lg.length;k++)
            {
                // "LG-D" accepts every model beginning with those four characters, e.g. "LG-D855".
                boolean j=false;
                //model listedeki bir elemanla başlıyorsa j doğru oluyor.
                j=model.startsWith(lg[k]);

                if(j)
                {
                    //O değer doğru ise doğru değerini dönderip.

                    dogru = "uyumlu";
                }

            }

        }
        //diğer markalarda 2015 ve sonrası derlemeler uyumlu sayılıyor
        else if(deger>=2015)
            dogru = "uyumlu";
        // Samsung, Sony and LG models with no matching prefix are incompatible whatever their
        // build year. Only other brands use the 2015 cutoff.
        if(dogru.equals("uyumlu"))
        {
            t42.setText("UYUMLU");
            t42.setBackgroundColor(Color.GREEN);
        }
        else
        {
            t42.setText("UYUMSUZ");
            t42.setBackgroundColor(Color.RED);
        }
        //Geriye rootView dönderiyoruz.
        return rootView;
    }


   }
