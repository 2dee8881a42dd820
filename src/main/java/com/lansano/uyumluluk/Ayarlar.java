package com.lansano.uyumluluk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only displays the ayarlar layout. It is started from the main screen's settings menu item.
 */
public class Ayarlar extends Activity {
    @Override
    //Telefonun proje dosyasındaki oluşturduğm xml dosyasını göstermesi için
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayarlar);
    }
}
