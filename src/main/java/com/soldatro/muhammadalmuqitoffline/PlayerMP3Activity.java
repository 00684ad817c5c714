/*
 * Plays the asset named after the title in the intent. onCreate shows the title and opens
 * "<title>.mp3" from the assets. It then prepares and starts mediaPlayer at once, and wires the
 * button to toggle pause and resume while swapping its label. onDestroy releases the player.
 */
package com.soldatro.muhammadalmuqitoffline;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Plays the bundled MP3 of the entry named by the extra "JUDUL"; one button pauses and resumes.
 */
public class PlayerMP3Activity extends AppCompatActivity {
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_mp3);
        String judul = getIntent().getStringExtra("JUDUL");
        ((TextView) findViewById(R.id.judul)).setText(judul);

        try {
            // openFd returns a slice of the package, so the start offset and length must go with
            // the descriptor. A title with no matching asset throws here and is only printed,
            // leaving the screen silent.
            AssetFileDescriptor afd = getAssets().openFd(judul + ".mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player no longer needs afd once setDataSource returns.
            afd.close();
            // prepare blocks until the player is ready, and start is legal only after it.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Button playPause = findViewById(R.id.play_pause);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the player's own state rather than a flag. The label therefore
                // names the next action: Play while paused, Pause while playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPause.setText(R.string.play);
                } else {
                    mediaPlayer.start();
                    playPause.setText(R.string.pause);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
