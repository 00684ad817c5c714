/*
 * Checks PlayerMP3Activity for the first and last entries. For each it checks that the activity
 * loads the asset named after "JUDUL", shows that title, and starts playing. It then checks that
 * the button toggles pause and play with matching labels, and that destroying the screen releases
 * the player.
 */
package com.soldatro.muhammadalmuqitoffline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerMP3ActivityTest {

    @Test
    public void playsTheEntrysOwnAssetPausesResumesAndReleases() throws Exception {
        // The host's media set-up: each asset is told apart by where it starts in the package.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The shadow player cannot name a descriptor source by itself. Mapping (fd, offset) to the
        // offset string gives the key that the assertion below rebuilds.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        for (String judul : new String[] {"1", "47"}) {
            ActivityController<PlayerMP3Activity> controller = Robolectric.buildActivity(PlayerMP3Activity.class,
                    new Intent().putExtra("JUDUL", judul)).setup();
            PlayerMP3Activity activity = controller.get();
            // The private field is read by its name "mediaPlayer", so renaming it breaks this
            // test.
            MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
            // The expected offset comes from the packaged asset itself. The check passes only if
            // the activity opened judul + ".mp3" and passed that asset's start offset.
            long offset = RuntimeEnvironment.getApplication().getAssets().openFd(judul + ".mp3").getStartOffset();
            assertEquals(DataSource.toDataSource(String.valueOf(offset)), shadowOf(player).getDataSource());
            assertEquals(judul, ((TextView) activity.findViewById(R.id.judul)).getText().toString());
            // The player is already playing after setup() because onCreate prepared and started
            // it. The media info above lets prepare succeed for any source.
            assertTrue(player.isPlaying());

            Button button = activity.findViewById(R.id.play_pause);
            button.performClick();
            assertFalse(player.isPlaying());
            assertEquals(activity.getString(R.string.play), button.getText().toString());
            button.performClick();
            assertTrue(player.isPlaying());
            assertEquals(activity.getString(R.string.pause), button.getText().toString());

            // This walks the activity through leaving the screen. END is the shadow's state after
            // release().
            controller.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
