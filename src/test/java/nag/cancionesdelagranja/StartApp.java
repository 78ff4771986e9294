/*
 * Builds the list screen, prints every adapter item as "index. item", and stops there unless the
 * system property song is set. With it, it taps that row and idles the main looper so the posted
 * ad close can start the song screen. It then builds `Cancion` from that Intent and prints its
 * title. `prepararMediaPlayer` is shared with the other tests' setUp.
 */
package nag.cancionesdelagranja;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the Android host's part, with Robolectric as the phone: starts the launcher activity and
 * prints the titles that its list shows; with -Dsong=N it taps row N and prints the title that the
 * song screen shows. Run: mvn test -Dtest=StartApp -Dsong=3
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Robolectric has no decoder: without a duration for its source, MediaPlayer.create returns null. */
    static void prepararMediaPlayer() {
        // Every source gets the same info: a 500 ms duration and a preparation delay of 0, so each
        // song lasts 500 ms and prepares immediately.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void start() {
        prepararMediaPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView songList = main.findViewById(R.id.listView);
        ListAdapter adapter = songList.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println(i + ". " + adapter.getItem(i));
        }
        String song = System.getProperty("song");
        if (song == null) {
            return;
        }
        // A non-numeric value throws NumberFormatException, and an index past the last row fails
        // inside `getView`.
        int n = Integer.parseInt(song);
        songList.performItemClick(adapter.getView(n, null, songList), n, n);
        // Without this idle no Intent has been started yet, and `buildActivity` below would
        // receive null.
        shadowOf(Looper.getMainLooper()).idle();
        Cancion cancion = Robolectric.buildActivity(Cancion.class, shadowOf(main).getNextStartedActivity()).setup().get();
        System.out.println(((TextView) cancion.findViewById(R.id.titulocancion)).getText());
    }
}
