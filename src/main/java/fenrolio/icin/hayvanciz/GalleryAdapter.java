/*
 * Builds each grid cell as an ImageView 150dp tall that fills its column and crops the picture to
 * fit. getView reuses the recycled view the grid hands back and creates one only when there is
 * none, so every call must still set the picture.
 */
package fenrolio.icin.hayvanciz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Gives the grid one picture cell per drawable id, in the array's order.
 */
public class GalleryAdapter extends BaseAdapter {

    private final Context context;
    private final Integer[] imagenes;

    public GalleryAdapter(Context context, Integer[] imagenes) {
        this.context = context;
        this.imagenes = imagenes;
    }

    @Override
    public int getCount() {
        return imagenes.length;
    }

    @Override
    public Object getItem(int position) {
        return imagenes[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a click's id equals its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // The height is 150 density-independent pixels, which at density 2 is 300 pixels.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                    (int) (150 * context.getResources().getDisplayMetrics().density)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // This is set on every call because a recycled cell still shows the picture of an earlier
        // position.
        imageView.setImageResource(imagenes[position]);
        return imageView;
    }
}
