/*
 * Robolectric tests for the song screen `Cancion`. Each test builds the activity from an Intent
 * whose string extra "a" holds the song index, then clicks its buttons through `pulsar`. It checks
 * either the Intent the click started or the state of the static `Cancion.player`, read through
 * `ShadowMediaPlayer`. Because `player` is static, every assertion on it sees the player of the
 * most recently opened screen, so a test that needs an older one keeps its own reference.
 */
package nag.cancionesdelagranja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CancionTest {

    @Before
    public void setUp() {
        // This must run before any activity is built, because the tests find `Cancion.player`
        // already PREPARED right after `abrir`, so the player exists once setup returns.
        StartApp.prepararMediaPlayer();
    }

    /**
     * The index travels as a String, not an int, so the tests pass "3" rather than 3. `setup()`
     * drives create, start and resume, leaving views and player ready.
     */
    private ActivityController<Cancion> abrir(String songIndex) {
        Intent intent = new Intent().putExtra("a", songIndex);
        return Robolectric.buildActivity(Cancion.class, intent).setup();
    }

    /**
     * Returns the next Intent the click started, or null if it started none. Reading it removes it
     * from the shadow's queue, so a second call does not see it again.
     */
    private Intent pulsar(Cancion cancion, int buttonId) {
        cancion.findViewById(buttonId).performClick();
        return shadowOf(cancion).getNextStartedActivity();
    }

    /**
     * Checks the title for each index 0 to 29 against the field `songTitleN` of `SongTitles`, read
     * by reflection, in upper case on screen. Index "30" must show the same title as "3". Thirty
     * distinct resource ids mean no two songs share a sound.
     */
    @Test
    public void cadaIndiceMuestraSuTituloYPreparaSuSonido() throws Exception {
        TextView titleView = abrir("3").get().findViewById(R.id.titulocancion);
        assertEquals("LA VACA LECHERA", titleView.getText().toString());
        Cancion.showSongTitle("30", titleView, new SongTitles());
        assertEquals("LA VACA LECHERA", titleView.getText().toString());

        Set<Integer> sounds = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            titleView = abrir(String.valueOf(i)).get().findViewById(R.id.titulocancion);
            String title = (String) SongTitles.class.getDeclaredField("songTitle" + i).get(new SongTitles());
            assertEquals(title.toUpperCase(), titleView.getText().toString());
            assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(Cancion.player).getState());
            sounds.add(shadowOf(Cancion.player).getSourceResId());
        }
        assertEquals(30, sounds.size());
    }

    /**
     * Play then pause must stop playback. Play again, advance time, then stop must leave the
     * player idle at position 0, so stop also rewinds.
     */
    @Test
    public void playPausaYStopRebobina() {
        Cancion cancion = abrir("0").get();
        pulsar(cancion, R.id.play);
        assertTrue(Cancion.player.isPlaying());
        pulsar(cancion, R.id.pausa);
        assertFalse(Cancion.player.isPlaying());

        pulsar(cancion, R.id.play);
        // Advances the shadow clock 200 ms, within the 500 ms length set by `prepararMediaPlayer`,
        // so the position becomes positive without reaching the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(Cancion.player.getCurrentPosition() > 0);
        pulsar(cancion, R.id.stop);
        // Runs whatever the stop click posted to the main looper before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Cancion.player.isPlaying());
        assertEquals(0, Cancion.player.getCurrentPosition());
    }

    @Test
    public void volverYAtrasAbrenLaListaYCierranLaCancion() {
        ActivityController<Cancion> controller = abrir("1");
        // Kept because the next `abrir` replaces the static field. The END check below must look
        // at this screen's own player.
        MediaPlayer anterior = Cancion.player;
        Cancion cancion = controller.get();
        Intent intent = pulsar(cancion, R.id.volver);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(cancion.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the screen must release its player (END), not merely stop it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(anterior).getState());

        // The system back button must behave like the volver button: open the list and finish.
        cancion = abrir("1").get();
        cancion.onBackPressed();
        intent = shadowOf(cancion).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(cancion.isFinishing());
    }

    /**
     * The chooser wraps a plain-text ACTION_SEND whose text is the store link for this package.
     */
    @Test
    public void compartirAbreUnSelectorConElEnlaceDeLaTienda() {
        Intent chooser = pulsar(abrir("2").get(), R.id.compartir);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartiendo", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=nag.cancionesdelagranja",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacidadAbreLaPolitica() {
        Intent intent = pulsar(abrir("2").get(), R.id.privacidad);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://apps.example/privacy-policy/canciones-de-la-granja.html", intent.getDataString());
    }

    /**
     * Leaving the screen pauses playback, and coming back must not resume it. PAUSED rather than
     * STOPPED means the player can go on from where it was.
     */
    @Test
    public void salirPausaYVolverLaDejaEnPausa() {
        ActivityController<Cancion> controller = abrir("4");
        pulsar(controller.get(), R.id.play);
        controller.pause().stop();
        assertFalse(Cancion.player.isPlaying());
        controller.restart().start().resume();
        assertFalse(Cancion.player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(Cancion.player).getState());
    }
}
