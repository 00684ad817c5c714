/*
 * Shows a scrolling list of 47 fixed entries under a collapsing app bar with a cover image, and
 * opens PlayerMP3Activity for a tapped entry, passing its title under the extra key "JUDUL".
 * onCreate wires the views and ads, then fills movieList, which the adapter reads directly, and
 * signals the change. A tap first shows a preloaded interstitial ad when one is ready and starts
 * the player once that ad closes; otherwise it starts the player at once. The app bar listener
 * shows the app name as title only while the bar is fully collapsed.
 */
package com.soldatro.muhammadalmuqitoffline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate and checked on every tap; its ad listener is replaced on each tap.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * The same list instance is handed to mAdapter, so entries added later appear only after
     * notifyDataSetChanged, and tap positions index into it directly.
     */
    private List<Movie> movieList = new ArrayList<>();
    private RecyclerView recyclerView;
    private MoviesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initCollapsingToolbar();

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Requested ahead of time so a tap can show it without waiting; until this request
        // completes isLoaded stays false and taps go straight to the player.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Inisialisasi RecyclerView
        recyclerView = findViewById(R.id.recycler_view);

        mAdapter = new MoviesAdapter(movieList);
        // Tells the RecyclerView that item changes never resize the view itself, so it can skip a
        // full layout of its parent when the data changes.
        recyclerView.setHasFixedSize(true);

        // Membuat layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Menambahkan pembatas item
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Menambahkan klik pada RecyclerView
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position comes from RecyclerTouchListener and is used as an index into
                // movieList, the same list the adapter displays, so the two must stay in the same
                // order.
                Movie movie = movieList.get(position);
                final Intent intent = new Intent (MainActivity.this,
                        PlayerMP3Activity.class);
                intent.putExtra("JUDUL", movie.getTitle());
                // When the ad is ready it is shown and the player is not started here; the
                // listener set below starts it only after the user closes the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {
                    startActivity(intent);
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // A new listener is set on every tap, replacing the previous one and capturing
                // this tap's intent, so an ad closed later starts the player for the most recent
                // tap.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                    }
                });

            }

            // Long presses are accepted but do nothing.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Mendapatkan data
        prepareMovieData();
        // Loads the bundled cover.jpg asset into the backdrop image; any exception is only
        // printed, so the activity keeps running without the cover.
        try {
            Glide.with(this).load(Uri.parse("file:///android_asset/cover.jpg")).into((ImageView) findViewById(R.id.backdrop));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inisialisasi CollapsingToolbarLayout
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                findViewById(R.id.collapsing_toolbar);
        // Starts with a single-space title, so no readable title shows while the bar is expanded;
        // the offset listener swaps in the app name on collapse.
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the app name is currently set, so the title changes only on a
            // transition and not on every offset callback.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // -1 marks the range as not yet known; it is read on the first callback, once the
                // bar has been laid out, and reused from then on.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when fully expanded down to minus the scroll range
                // when fully collapsed, so the sum is zero only when collapsed. With a range of
                // 300, an offset of -300 gives 0 and shows the app name, while -150 gives 150 and
                // clears the title if it was shown.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Menambahkan daftar item
     */
    private void prepareMovieData() {
        // Each entry passes its number as a string for both the first and third argument with the
        // same middle text, added in order 1 to 47, so list position n holds entry number n+1.
        Movie movie = new Movie("1","Muhammad Al Muqit Offline","1");
        movieList.add(movie);

        movie = new Movie("2","Muhammad Al Muqit Offline","2");
        movieList.add(movie);

        movie = new Movie("3","Muhammad Al Muqit Offline","3");
        movieList.add(movie);

        movie = new Movie("4","Muhammad Al Muqit Offline","4");
        movieList.add(movie);

        movie = new Movie("5","Muhammad Al Muqit Offline","5");
        movieList.add(movie);

        movie = new Movie("6","Muhammad Al Muqit Offline","6");
        movieList.add(movie);

        movie = new Movie("7","Muhammad Al Muqit Offline","7");
        movieList.add(movie);

        movie = new Movie("8","Muhammad Al Muqit Offline","8");
        movieList.add(movie);

        movie = new Movie("9","Muhammad Al Muqit Offline","9");
        movieList.add(movie);

        movie = new Movie("10","Muhammad Al Muqit Offline","10");
        movieList.add(movie);

        movie = new Movie("11","Muhammad Al Muqit Offline","11");
        movieList.add(movie);

        movie = new Movie("12","Muhammad Al Muqit Offline","12");
        movieList.add(movie);

        movie = new Movie("13","Muhammad Al Muqit Offline","13");
        movieList.add(movie);

        movie = new Movie("14","Muhammad Al Muqit Offline","14");
        movieList.add(movie);

        movie = new Movie("15","Muhammad Al Muqit Offline","15");
        movieList.add(movie);

        movie = new Movie("16","Muhammad Al Muqit Offline","16");
        movieList.add(movie);

        movie = new Movie("17","Muhammad Al Muqit Offline","17");
        movieList.add(movie);

        movie = new Movie("18","Muhammad Al Muqit Offline","18");
        movieList.add(movie);

        movie = new Movie("19","Muhammad Al Muqit Offline","19");
        movieList.add(movie);

        movie = new Movie("20","Muhammad Al Muqit Offline","20");
        movieList.add(movie);

        movie = new Movie("21","Muhammad Al Muqit Offline","21");
        movieList.add(movie);

        movie = new Movie("22","Muhammad Al Muqit Offline","22");
        movieList.add(movie);

        movie = new Movie("23","Muhammad Al Muqit Offline","23");
        movieList.add(movie);

        movie = new Movie("24","Muhammad Al Muqit Offline","24");
        movieList.add(movie);

        movie = new Movie("25","Muhammad Al Muqit Offline","25");
        movieList.add(movie);

        movie = new Movie("26","Muhammad Al Muqit Offline","26");
        movieList.add(movie);

        movie = new Movie("27","Muhammad Al Muqit Offline","27");
        movieList.add(movie);

        movie = new Movie("28","Muhammad Al Muqit Offline","28");
        movieList.add(movie);

        movie = new Movie("29","Muhammad Al Muqit Offline","29");
        movieList.add(movie);

        movie = new Movie("30","Muhammad Al Muqit Offline","30");
        movieList.add(movie);

        movie = new Movie("31","Muhammad Al Muqit Offline","31");
        movieList.add(movie);

        movie = new Movie("32","Muhammad Al Muqit Offline","32");
        movieList.add(movie);

        movie = new Movie("33","Muhammad Al Muqit Offline","33");
        movieList.add(movie);

        movie = new Movie("34","Muhammad Al Muqit Offline","34");
        movieList.add(movie);

        movie = new Movie("35","Muhammad Al Muqit Offline","35");
        movieList.add(movie);

        movie = new Movie("36","Muhammad Al Muqit Offline","36");
        movieList.add(movie);

        movie = new Movie("37","Muhammad Al Muqit Offline","37");
        movieList.add(movie);

        movie = new Movie("38","Muhammad Al Muqit Offline","38");
        movieList.add(movie);

        movie = new Movie("39","Muhammad Al Muqit Offline","39");
        movieList.add(movie);

        movie = new Movie("40","Muhammad Al Muqit Offline","40");
        movieList.add(movie);

        movie = new Movie("41","Muhammad Al Muqit Offline","41");
        movieList.add(movie);

        movie = new Movie("42","Muhammad Al Muqit Offline","42");
        movieList.add(movie);

        movie = new Movie("43","Muhammad Al Muqit Offline","43");
        movieList.add(movie);

        movie = new Movie("44","Muhammad Al Muqit Offline","44");
        movieList.add(movie);

        movie = new Movie("45","Muhammad Al Muqit Offline","45");
        movieList.add(movie);

        movie = new Movie("46","Muhammad Al Muqit Offline","46");
        movieList.add(movie);

        movie = new Movie("47","Muhammad Al Muqit Offline","47");
        // This is the last of the 47 entries; because these run after the adapter was attached in
        // onCreate, the notify call below is what makes them appear.
        movieList.add(movie);

        // Memberitahu adapter data berubah
        mAdapter.notifyDataSetChanged();
    }
}
