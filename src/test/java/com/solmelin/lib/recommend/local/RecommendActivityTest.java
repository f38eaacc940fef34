/*
 * Starts each recommendation screen with Robolectric, counts its rows, reads one row's texts and
 * clicks its install control, then checks the Intent the activity started. Rows come straight from
 * the list adapter rather than from laid-out children.
 */
package com.solmelin.lib.recommend.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.sysoperation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The recommendation screens list the other apps that PackageLabels names, and a tap on a row's
// install button sends the user to that app's store page when it is not installed.
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    /**
     * Asks the adapter for a fresh view with nothing to reuse, so each call builds its own row
     * with its own click handler.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listRowOpensTheStorePage() {
        // The top colour is passed as a decimal string, not as an int extra.
        Intent intent = new Intent().putExtra("topcolor", "-16777216");
        LHHLocalRecommendActivity activity = Robolectric.buildActivity(LHHLocalRecommendActivity.class, intent)
                .setup().get();
        ListView list = activity.findViewById(R.id.recommendListView);

        // Seven rows, one per recommended app, when no switch extra is given.
        assertEquals(7, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Get CollageMaker Plus on Google Play", ((TextView) first.findViewById(R.id.txt_Desc)).getText().toString());
        assertEquals("Install", ((TextView) first.findViewById(R.id.txt_install)).getText().toString());

        // The app is not installed on the test device, so the click opens its store page instead
        // of launching it.
        first.findViewById(R.id.install_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The market: URI names the app by its package id.
        assertEquals("market://details?id=photo.photogrid.photocollage.collagemakerplus", started.getDataString());

        // The home button in the top bar closes the screen.
        activity.findViewById(R.id.top_home).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listIsEmptyWhenRecommendingIsOff() {
        // With isRecInstaSquare set to false the adapter has no rows at all.
        Intent intent = new Intent().putExtra("topcolor", "-16777216").putExtra("isRecInstaSquare", false);
        LHHLocalRecommendActivity activity = Robolectric.buildActivity(LHHLocalRecommendActivity.class, intent)
                .setup().get();

        assertEquals(0, ((ListView) activity.findViewById(R.id.recommendListView)).getAdapter().getCount());
    }

    @Test
    public void cardsNameEachApp() {
        // The card screen is started with no extras.
        LHHCardRecommendActivity activity = Robolectric.buildActivity(LHHCardRecommendActivity.class)
                .setup().get();
        ListView list = activity.findViewById(R.id.recommendListView);

        assertEquals(7, list.getAdapter().getCount());
        View last = row(list, 6);
        assertEquals("Collage Maker", ((TextView) last.findViewById(R.id.appName)).getText().toString());

        // Here the install text itself takes the click, unlike the list screen, where the install
        // button does.
        last.findViewById(R.id.txt_install).performClick();
        assertEquals("market://details?id=photo.photoeditor.photoeffect.beautymakeup.collagemaker",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
