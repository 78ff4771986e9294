/*
 * Robolectric tests for the list screen `MainActivity`. `setUp` builds it and takes its ListView,
 * and `tocar` taps a row by handing `performItemClick` the adapter's own row view. The tests check
 * the thirty titles and the Intent that opens `Cancion`. With the stub `InterstitialAd` from the
 * stubs folder, a shown ad closes through a Runnable posted to the main looper, so the tests idle
 * that looper to let the close run.
 */
package nag.cancionesdelagranja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private ListView songList;

    @Before
    public void setUp() {
        StartApp.prepararMediaPlayer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        songList = main.findViewById(R.id.listView);
    }

    private void tocar(int position) {
        // The row position serves as both position and id, e.g. row 5 passes (5, 5).
        songList.performItemClick(songList.getAdapter().getView(position, null, songList), position, position);
    }

    @Test
    public void laListaMuestraLos30TitulosEnOrden() throws Exception {
        ListAdapter adapter = songList.getAdapter();
        assertEquals(30, adapter.getCount());
        SongTitles songTitles = new SongTitles();
        for (int i = 0; i < 30; i++) {
            TextView row = adapter.getView(i, null, songList).findViewById(R.id.textView);
            assertEquals(SongTitles.class.getDeclaredField("songTitle" + i).get(songTitles), row.getText().toString());
        }
    }

    /**
     * After the first tap nothing starts until the looper idles. Then `Cancion` starts with extra
     * "5", taken from the tapped row. A second tap must start `Cancion` at once with "7", and
     * idling afterwards must start nothing more.
     */
    @Test
    public void elPrimerToqueAbreLaCancionAlCerrarseElAnuncioYElSegundoEnSeguida() {
        tocar(5);
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Cancion.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("a"));

        tocar(7);
        assertEquals("7", shadowOf(main).getNextStartedActivity().getStringExtra("a"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
