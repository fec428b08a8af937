/*
 * Drives the main screen's school tab under Robolectric and checks its video list against the stub
 * server's data. schoolList taps the tab's label and waits until the first page of ten rows is
 * shown. The first test reads row 0, scrolls to the end until the count reaches 12, and taps the
 * last row. It then follows the started intent into VideoActivity and checks that its player has
 * the same URL and is playing. The second test has failThenLoadMore make one page load fail and
 * then expects the same 12 rows.
 */
package com.rensaren.businessapp.start;

import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolTabTest extends StartSupport {
    /** Job 5: the school tab pages the videos; a tap on one opens VideoActivity playing its URL. */
    @Test
    public void pagesVideosAndPlaysTheOneTapped() throws Exception {
        MainActivity main = open(false);
        LRecyclerView list = schoolList(main);
        assertEquals(Arrays.asList("道闸日常维护与保养(1)", "刘工", "2024-05-01"), texts(row(list, 0)));
        // Scrolling far past the end brings the last row into sight, which asks for the next page;
        // the wait expects 10 + 2 = 12 rows.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Row 0 held the first video, so adapter positions match the server's array indexes and
        // row 11 is videos[11].
        row(list, 11).performClick();
        // Idling runs what the click posted, so the started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        String url = StubServer.data().getAsJsonArray("videos").get(11).getAsJsonObject().get("videoUrl").getAsString();
        assertEquals(url, next.getStringExtra("videoUrl"));
        // The captured intent is replayed into a real VideoActivity, so the player's URL and
        // playing state can be checked.
        VideoActivity video = open(VideoActivity.class, next);
        VideoView player = first(video.getWindow().getDecorView(), VideoView.class);
        assertEquals(url, shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());
    }

    /** A page of videos that failed to load is asked again at the next scroll to the end, not skipped. */
    @Test
    public void aFailedPageIsAskedAgain() throws Exception {
        LRecyclerView list = schoolList(open(false));
        failThenLoadMore(list, "videos");
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** The school tab's list, once it shows its first page of ten. */
    private LRecyclerView schoolList(MainActivity main) {
        tap(main.findViewById(R.id.bottom_navigation_bar), "学院");
        LRecyclerView list = (LRecyclerView) main.findViewById(R.id.school_recycler);
        // Waiting on the count lets the asynchronous first load finish before any row is read.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }
}
