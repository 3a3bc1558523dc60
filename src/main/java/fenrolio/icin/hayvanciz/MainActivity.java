/*
 * Shows a grid of 31 picture thumbnails under a banner ad. Tapping a cell opens FullImageActivity
 * with the tapped position as its "id" extra. The column count is chosen from the screen size
 * class and the orientation. Positions only map to the right picture while this array and the one
 * in FullImageActivity keep the same order.
 */
package fenrolio.icin.hayvanciz;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    ImageView imagenSeleccionada;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView adViewbanner = findViewById(R.id.adView);
        AdRequest adRequestbanner = new AdRequest.Builder()
                 .build();
        adViewbanner.loadAd(adRequestbanner);

        // The order must match FullImageActivity's array, since the grid position is used there as
        // the index.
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
        GridView gridView = findViewById(R.id.gridView);

        // Large and bigger screens get one more column
        boolean bigScreen = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE);

        // A large screen in landscape gets 4 columns and a smaller one gets 3. In portrait they
        // get 3 and 2. A normal phone in portrait therefore shows 31 pictures in 16 rows.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (bigScreen){
                gridView.setNumColumns(4);
            }else{
                gridView.setNumColumns(3);
            }
        } else {
            if (bigScreen){
                gridView.setNumColumns(3);
            }else{
                gridView.setNumColumns(2);
            }
        }

        // GalleryAdapter receives the same array, so adapter position and array index line up.
        gridView.setAdapter(new GalleryAdapter(this,imagenes));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent i = new Intent(getApplicationContext(), FullImageActivity.class);
                // The position is sent as the "id" extra, which FullImageActivity reads back with
                // getInt.
                i.putExtra("id", position);
                startActivity(i);
            }
        });
    }
}
