/*
 * Tests the launcher grid. One test resolves the launcher intent to MainActivity, taps the fourth
 * cell, and follows the started intent into FullImageActivity to check that both show one
 * drawable. The other rebuilds MainActivity under several resource qualifiers and checks the
 * column count.
 */
package fenrolio.icin.hayvanciz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsGridAndTapOpensThatPicture() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // This resolves against the app's own manifest, so it fails if the launcher filter moves
        // to another activity.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        GridView grid = main.findViewById(R.id.gridView);
        assertEquals(31, grid.getAdapter().getCount());

        // The id 3 matches GalleryAdapter.getItemId, which returns the position.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // The intent is only recorded, so the test builds FullImageActivity from it.
        Intent tap = shadowOf(main).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), tap.getComponent().getClassName());
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, tap).setup().get();
        ImageView image = full.findViewById(R.id.img);
        // getCreatedFromResId traces each drawable back to its resource, tying the tapped cell to
        // the full-screen picture.
        assertEquals(R.drawable.uctavsan, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.uctavsan,
                shadowOf(((ImageView) grid.getChildAt(3)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void columnsFollowScreenSizeAndOrientation() {
        String[] qualifiers = {"normal-port", "normal-land", "large-port", "xlarge-land"};
        int[] columns = {2, 3, 3, 4};
        for (int i = 0; i < qualifiers.length; i++) {
            // The qualifiers apply to activities built after this call, so each pass rebuilds
            // MainActivity.
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            GridView grid = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.gridView);
            assertEquals(qualifiers[i], columns[i], grid.getNumColumns());
        }
    }
}
