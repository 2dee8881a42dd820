/*
 * Measures download speed by fetching a fixed test file over HTTP on a background thread and
 * reporting to the UI through a Handler. Pressing start disables the button, marks the activity's
 * refresh indicator busy and starts mWorker. The worker posts the connect time, periodic speed
 * samples and a final average, then a finish message that re-enables the button and clears the
 * indicator. calculate turns a byte count and elapsed milliseconds into a SpeedInfo, and
 * networkType sorts its kilobit rate into EDGE, 3G or 4G labels.
 */
package com.lansano.uyumluluk;

import android.graphics.Color;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

public class Mavi extends Fragment {

    /**
     * Values of Message.what that the worker sends to mHandler.
     */
    private final int MSG_UPDATE_CONNECTION_TIME = 1;
    private final int MSG_UPDATE_STATUS = 0;
    private final int MSG_COMPLETE_STATUS = 2;
    private final int MSG_FINISH_STATUS = 3;

    /**
     * Assumed size of the test file (1 MiB). It is used only for percentages and the "of N bytes"
     * text, because the loop reads until end of stream whatever the real size.
     */
    private static final int EXPECTED_SIZE_IN_BYTES = 1048576;
    private static final int UPDATE_THRESHOLD = 300;

    /**
     * Unit factors for calculate: bytes times 1/128 gives kilobits (8 bits per byte, 1024 bits per
     * kilobit), and kilobits times 1/1024 gives megabits.
     */
    private static final double KILOBIT_TO_MEGABIT = 1D / 1024D;
    private static final double BYTE_TO_KILOBIT = 1D / 128D;

    /**
     * Bound to the thread that creates the fragment, so every view update below runs there and
     * never on the worker thread. Messages that arrive after the fragment has left its activity
     * are dropped.
     */
    private final Handler mHandler =  new Handler() {
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            SpeedInfo info;
            switch (msg.what) {
                // Final result: arg1 is the total byte count and obj holds the average rate over
                // the whole download, which picks the network label.
                case MSG_COMPLETE_STATUS:
                    info = (SpeedInfo) msg.obj;
                    mTxtSpeed.setText(String.format(getResources().getString(R.string.update_downloaded_complete), ""+msg.arg1, ""+info.kilobits));
                    mTxtProgress.setText(String.format(getResources().getString(R.string.update_downloaded), "" + msg.arg1,""+EXPECTED_SIZE_IN_BYTES));


                    if(networkType(info.kilobits) == 1){
                        mTxtNetwork.setText(R.string.network_3g);
                    }else if(networkType(info.kilobits) == 2){
                        mTxtNetwork.setText(R.string.network_4g);
                    }else{
                        mTxtNetwork.setText(R.string.network_edge);
                    }
                    mTxtNetwork.setBackgroundColor(Color.GREEN);
                    mTxtSpeed.setBackgroundColor(Color.RED);

                    return;
                case MSG_FINISH_STATUS:
                    mBtnStart.setEnabled(true);
                    ((Anasayfa)getActivity()).setRefreshActionButtonState(false);
                    return;
                case MSG_UPDATE_CONNECTION_TIME:
                    mTxtConnectionSpeed.setText(String.format(getResources().getString(R.string.update_connectionspeed), ""+msg.arg1));
                    return;
                // Periodic sample: arg1 is percent done and arg2 is bytes so far, while the speed
                // covers only the bytes since the previous sample.
                case MSG_UPDATE_STATUS:
                    info = (SpeedInfo) msg.obj;
                    // mDecimalFormater is assigned only at the end of onCreateView, so samples
                    // that arrive before then are dropped.
                    if(mDecimalFormater == null){
                        return;
                    }
                    mTxtSpeed.setText(String.format(getResources().getString(R.string.update_speed), mDecimalFormater.format(info.kilobits)));
                    // Activity progress runs from 0 to 10000, so the percent is scaled by 100; for
                    // example, 50% becomes 5000.
                    getActivity().setProgress(msg.arg1 * 100);
                    mTxtProgress.setText(String.format(getResources().getString(R.string.update_downloaded), ""+msg.arg2, ""+EXPECTED_SIZE_IN_BYTES));

                    return;
            }
            super.handleMessage(msg);
        }
    };

    private DecimalFormat mDecimalFormater;
    private static final String TAG = Mavi.class.getSimpleName();
    /**
     * Kilobit-per-second bounds used by networkType.
     */
    private static final double EDGE_THRESHOLD = 130.0;
    private static final double G3_THRESHOLD = 520.0;

    private Button mBtnStart;
    private TextView mTxtSpeed;
    private TextView mTxtNetwork;
    private TextView mTxtConnectionSpeed;
    private TextView mTxtProgress;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.mavi,container,false);
        NetworkInfo info = Connectivity.getNetworkInfo(v.getContext());
        TextView bilgi_tv = v.findViewById(R.id.bilgiTV);
        bilgi_tv.setText("Type> " + info.getTypeName() + ":" + info.getType() + " - " + info.getSubtypeName() + ":" + info.getSubtype() );
        TextView bilgi_tv2 = v.findViewById(R.id.bilgi2TV);
        bilgi_tv2.setText("Bağlantım Hızlı mı?: " + (Connectivity.isConnectedFast(v.getContext()) ? "EVET" : "HAYIR" ));

        mBtnStart = v.findViewById(R.id.speed_mode_button);
        mTxtSpeed = v.findViewById(R.id.speed);
        mTxtConnectionSpeed = v.findViewById(R.id.connectionspeeed);
        mTxtProgress = v.findViewById(R.id.progress);
        mTxtNetwork = v.findViewById(R.id.networktype);

        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Anasayfa)getActivity()).setRefreshActionButtonState(true);
                mTxtNetwork.setBackgroundColor(Color.TRANSPARENT);
                mTxtSpeed.setBackgroundColor(Color.TRANSPARENT);
                mTxtSpeed.setText("Test started");
                mBtnStart.setEnabled(false);
                mTxtNetwork.setText(R.string.network_detecting);
                // Each press starts a new thread running the same shared mWorker, and the disabled
                // button stops a second press until the finish message arrives.
                Thread workerThread = new Thread(mWorker);
                workerThread.start();
            }
        });
        mDecimalFormater = new DecimalFormat("##.##");
        return v;

    }

    /**
     * Runs off the main thread and reaches views only through mHandler messages; all counters are
     * local, so each run starts from zero.
     */
    private final Runnable mWorker = new Runnable() {
        public void run() {
            InputStream stream = null;
            URLConnection connection = null;
            int currentByte = 0;
            long downloadStart = 0;
            long updateStart = 0;
            long updateDelta = 0;
            long bytesInThreshold = 0;
            int bytesRead = 0;

            long start =System.currentTimeMillis();
            long end=0;
            int progress = 0;
            try {
                URL url = new URL("http://speedtest.ftp.otenet.gr/files/test1Mb.db");
                connection = url.openConnection();
                connection.setUseCaches(false);
                connection.connect();
                end = System.currentTimeMillis();
                // Covers connect() alone, before any body bytes are read, and is sent as arg1 in
                // milliseconds.
                long timeToConnect = end -start;
                stream = connection.getInputStream();


                Message in = Message.obtain(mHandler, MSG_UPDATE_CONNECTION_TIME);
                in.arg1 = (int) timeToConnect;
                mHandler.sendMessage(in);

                downloadStart = System.currentTimeMillis();
                updateStart = System.currentTimeMillis();

                while(true){
                    // Reads one byte per call, so the counters rise by one and the time check runs
                    // on every byte.
                    currentByte = stream.read();

                    if(currentByte == -1){
                        break;
                    }

                    bytesRead++;
                    bytesInThreshold++;

                    // report progress once at least UPDATE_THRESHOLD milliseconds have passed
                    if(updateDelta >= UPDATE_THRESHOLD){
                        // Percent of EXPECTED_SIZE_IN_BYTES: 524288 bytes read gives 50, and a
                        // file larger than expected would push it past 100.
                        progress = (int) ((bytesRead / (double) EXPECTED_SIZE_IN_BYTES) * 100);
                        Message msg = Message.obtain(mHandler, MSG_UPDATE_STATUS, calculate(updateDelta, bytesInThreshold));
                        msg.arg1 = progress;
                        msg.arg2 = bytesRead;
                        mHandler.sendMessage(msg);

                        // Resetting the window start and its byte count makes each sample measure
                        // only the last interval, not the running average.
                        updateStart = System.currentTimeMillis();
                        bytesInThreshold = 0;
                    }
                    // updateDelta is refreshed after the check, so the first sample goes out on
                    // the byte read after 300 ms have passed.
                    updateDelta = System.currentTimeMillis() - updateStart;
                }

                long downloadTime = System.currentTimeMillis() - downloadStart;
                // Keeps the divisor in calculate non-zero, since zero milliseconds would give an
                // infinite rate.
                if(downloadTime == 0){
                    downloadTime = 1;
                }

                // Uses the time since the first read, so this is the average over the whole body;
                // for example, 1048576 bytes in 2000 ms gives 4096 kilobits.
                Message msg = Message.obtain(mHandler, MSG_COMPLETE_STATUS, calculate(downloadTime, bytesRead));
                msg.arg1 =  bytesRead;
                mHandler.sendMessage(msg);
            } catch (MalformedURLException e) {
                // the finish message below re-enables the start button
            } catch (IOException e) {
                // the finish message below re-enables the start button
            } finally {
                if(stream !=null){
                    try {
                        stream.close();
                    } catch (IOException e) {
                        // nothing to do if closing fails
                    }
                }
            }

            // Reached after the try block ends normally or through either catch, so the button and
            // refresh indicator are restored after a failed connection too.
            Message finishMessage = Message.obtain(mHandler, MSG_FINISH_STATUS, 0);
            mHandler.sendMessage(finishMessage);
        }
    };

    /**
     * Converts milliseconds to seconds, then bytes per second to kilobits per second: 1048576
     * bytes in 2000 ms is 524288 B/s, which times 1/128 is 4096 kbit/s or 4 Mbit/s, while
     * downspeed keeps the raw bytes per second.
     */
    private SpeedInfo calculate(final long downloadTime, final long bytesDownloaded){		SpeedInfo info = new SpeedInfo();		double downloadTimeInSec = (downloadTime/1000.0);		double dSpeed = (bytesDownloaded / downloadTimeInSec) * BYTE_TO_KILOBIT;		info.downspeed = bytesDownloaded / downloadTimeInSec;		info.kilobits = dSpeed;		info.megabits = dSpeed * KILOBIT_TO_MEGABIT;		return info;	}


    /**
     * Returns 0 below 130 (EDGE), 2 above 520 (4G), and 1 otherwise (3G). For example, 4096
     * returns 2, while exactly 130 or 520 returns 1.
     */
    private int networkType(double kbits)
    {

        if(kbits < EDGE_THRESHOLD)
        {
            return 0; //EDGE TYPE
        }

        else if(kbits > G3_THRESHOLD)
        {
            return 2; //4G TYPE
        }

        return 1; //3G TYPE
    }

    /**
     * Output of calculate, holding one rate in three units: kilobits and megabits per second, and
     * downspeed in bytes per second.
     */
    private static class SpeedInfo {
        public double kilobits = 0;
        public double megabits = 0;
        public double downspeed = 0;
    }
}
