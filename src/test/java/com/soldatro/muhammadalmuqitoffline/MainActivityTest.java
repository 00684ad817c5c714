/*
 * Robolectric checks of MainActivity. Each test builds a fresh, fully set-up activity and flushes
 * posted main-thread work with idle(). The tests cover the action bar, the banner, the cover
 * image, the collapsing title, and the 47-row list. They also check that tapping a row starts
 * PlayerMP3Activity with the row's title as "JUDUL", once through the interstitial and afterwards
 * directly.
 */
package com.soldatro.muhammadalmuqitoffline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void start() {
        // Glide is one per process: a load left over from an earlier test would hold this one's.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        // setup() runs create through resume and makes the activity visible. The RecyclerView is
        // therefore laid out, and holders exist for the rows on screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
    }

    private void idle() {
        // Posted work does not run here by itself, as the null check straight after the first tap
        // depends on. This runs all of it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsToolbarCoverBannerAndList() throws InterruptedException {
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        ImageView backdrop = activity.findViewById(R.id.backdrop);
        // The cover loads asynchronously. The loop polls up to 100 times, 50 ms apart (about 5 s),
        // idling each round so a finished load can reach the view.
        for (int i = 0; i < 100 && backdrop.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(backdrop.getDrawable());
    }

    @Test
    public void titleShowsOnlyWhenCollapsed() {
        AppBarLayout appBar = activity.findViewById(R.id.appbar);
        CollapsingToolbarLayout bar = activity.findViewById(R.id.collapsing_toolbar);
        // The expanded title is a single space, not an empty string. The app name appears only
        // once the bar is collapsed.
        assertEquals(" ", bar.getTitle());
        // Passing false skips the animation, so one idle settles the new state.
        appBar.setExpanded(false, false);
        idle();
        assertEquals(activity.getString(R.string.app_name), bar.getTitle());
        appBar.setExpanded(true, false);
        idle();
        assertEquals(" ", bar.getTitle());
    }

    @Test
    public void listHolds47EntriesInOrderWithDividers() {
        assertEquals(47, list.getAdapter().getItemCount());
        assertTrue(list.getItemDecorationAt(0) instanceof DividerItemDecoration);
        assertRow(0, "1");
        // Row 46 is off screen at start, so the list must scroll and be laid out before its holder
        // can be found.
        list.scrollToPosition(46);
        idle();
        assertRow(46, "47");
    }

    private void assertRow(int position, String title) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
        // works only on rows currently on screen.
        MoviesAdapter.MyViewHolder row = (MoviesAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
        assertEquals(title, row.title.getText().toString());
        assertEquals("Muhammad Al Muqit Offline", row.genre.getText().toString());
        // The third line repeats the title, so row 0 reads "1" twice and row 46 reads "47" twice.
        assertEquals(title, row.year.getText().toString());
    }

    @Test
    public void tapOpensPlayerThroughTheAdOnceThenAtOnce() {
        // The first tap starts nothing at once. The player opens only when idle() runs the
        // interstitial's posted close callback. The tap on row 2 then opens "3" without any idle,
        // so no ad stands in the way the second time.
        tap(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertPlayerStarted("1");
        tap(2);
        assertPlayerStarted("3");
    }

    private void tap(int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP at time 0, 5 px inside the row's top-left corner, form a tap that the
            // list's GestureDetector reports as a single tap. The coordinates are in the list's
            // own space, as dispatchTouchEvent expects.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.getX() + 5, row.getY() + 5, 0));
        }
    }

    private void assertPlayerStarted(String judul) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerMP3Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(judul, intent.getStringExtra("JUDUL"));
    }
}
