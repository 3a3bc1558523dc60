/*
 * Shows one picture full screen with pan and zoom, chosen by the "id" index the caller passes, and
 * shows ads. onCreate schedules an interstitial load four seconds later, loads a banner at once,
 * and looks up the drawable at that index in an array. The back key shows the interstitial if one
 * has finished loading, then closes the activity. The shared handler's pending load is cancelled
 * in onDestroy.
 */
package fenrolio.icin.hayvanciz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class FullImageActivity extends Activity{

    private TouchImageView image;
    private TextView scrollPositionTextView;
    private TextView zoomedRectTextView;
    private TextView currentZoomTextView;
    Button reklamGoster;
    Button reklamYukle;
    /**
     * Runs the delayed interstitial load on the main thread; it is cleared in onDestroy.
     */
    final Handler handler = new Handler();
    /**
     * Created in onCreate and read by the delayed load, the back-key handler and showGecisReklam.
     */
    private InterstitialAd gecisReklam;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);

        // The runnable fires four seconds after onCreate, on the same thread. By then gecisReklam,
        // assigned a few lines below, already exists.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadGecisReklam();
            }
        }, 4 * 1000);
        // Prepare the Interstitial Ad
        gecisReklam = new InterstitialAd(this);
        // Insert the Ad Unit ID
        gecisReklam.setAdUnitId(getString(R.string.gecis_reklam_stringi));

        gecisReklam.setAdListener(new AdListener() {
        });

        // Keeps the display awake while the picture is open.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Two optional decimal places, so 1.456 formats as "1.46" and 2.0 as "2".
        df= new DecimalFormat("#.##");

        scrollPositionTextView = findViewById(R.id.gereksizbir);
        zoomedRectTextView = findViewById(R.id.gereksiziki);
        currentZoomTextView = findViewById(R.id.gereksizuc);
        image = findViewById(R.id.img);

        AdView adViewbanner = findViewById(R.id.adView);
        AdRequest adRequestbanner = new AdRequest.Builder()
                .build();
        adViewbanner.loadAd(adRequestbanner);

        // Holds 31 entries, indexed 0 to 30, in the same order as the grid in MainActivity. A grid
        // position opens the picture at the same index here, so both lists must change together.
        Integer[] imagenes= {
                R.drawable.sifirkablumbag,
                R.drawable.birgemi,
                R.drawable.ikifare,
                R.drawable.uctavsan,
                R.drawable.dortinek,
                R.drawable.beskanguru,
                R.drawable.mekedi,
                R.drawable.sifircivciv,
                R.drawable.sekizkedi,
                R.drawable.dekus,
                R.drawable.ontavuk,
                R.drawable.onbirfil,
                R.drawable.onikiagackakan,
                R.drawable.altmisbirkopek,
                R.drawable.altmisdokuzmaymun,
                R.drawable.altmistavsan,
                R.drawable.altmisucbaykus,
                R.drawable.basitfil,
                R.drawable.onbeshoroz,
                R.drawable.ondokuzayi,
                R.drawable.ikileylek,
                R.drawable.yirmiikibalik,
                R.drawable.yirmidokuzordek,
                R.drawable.yirmidokuzpapagan,
                R.drawable.searaba,
                R.drawable.dortkus,
                R.drawable.ugeyik,
                R.drawable.zekanarya,
                R.drawable.uctavuzkusu,
                R.drawable.dokuzinsan,
                R.drawable.seinek
        };


        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Requires an int extra "id" in the range 0 to 30. An index outside that range makes the
        // array lookup throw.
        int id = extras.getInt("id");
        image.setImageResource(imagenes[id]);
        image.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {

            @Override
            public void onMove() {
                // Runs on every pan or zoom, reading the view's current scroll point, visible
                // rectangle and zoom factor.
                PointF point = image.getScrollPosition();
                RectF rect = image.getZoomedRect();
                float currentZoom = image.getCurrentZoom();
                boolean isZoomed = image.isZoomed();
                scrollPositionTextView.equals(df.format(point.x) + df.format(point.y));
                zoomedRectTextView.equals(df.format(rect.left) + df.format(rect.top) +
                        "\nright: " + df.format(rect.right) + df.format(rect.bottom));
                currentZoomTextView.equals(String.valueOf(currentZoom) + isZoomed);
            }
        });
    }

    DecimalFormat df;
    public void loadGecisReklam(){
        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        gecisReklam.loadAd(adRequest);

    }
    public void showGecisReklam() {
        // Calling show before loading has finished would do nothing useful, so the loaded check
        // comes first.
        if (gecisReklam.isLoaded()) {
            gecisReklam.show();
        }}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is handled. The interstitial appears only if it has
        // already loaded, the activity finishes either way, and returning true consumes the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (gecisReklam.isLoaded()) {
                        gecisReklam.show(); }
                    finish();

                    return true;
            }

        }
        // Every other key returns false without calling the superclass handler.
        return false;
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, so the ad load cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
