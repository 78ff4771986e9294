/*
 * Plays one song chosen by index and shows its title, using a static MediaPlayer that each song
 * screen replaces with its own. onCreate reads the index string from the launching intent's "a"
 * extra, writes the upper-cased title through showSongTitle, then creates the player for the
 * matching raw resource. The play, pause and stop buttons drive that player, onStop and onRestart
 * pause it, and onDestroy releases it. Back and the return button both go through
 * openMainActivity. The screen also loads a banner ad and offers a privacy-policy page and a share
 * chooser.
 */
package nag.cancionesdelagranja;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Cancion extends AppCompatActivity {

    /**
     * Static and reassigned by each song screen's onCreate; every button handler and lifecycle
     * callback here dereferences it, so it must hold a player before any of them runs.
     */
    public static MediaPlayer player;
    private TextView titleView;


    /**
     * Maps the index string "0" through "29" to the SongTitles field with the same number and
     * writes it upper-cased in the default locale, so "1" shows "EL POLLITO PÍO". Matching is by
     * exact string: "05" or " 5" hit no case and leave the view's text as it was, and a null index
     * makes the switch throw NullPointerException.
     */
    public static void showSongTitle(String songIndex, TextView titleView, SongTitles songTitles) {

        switch (songIndex) {
            case "0":
                titleView.setText(songTitles.songTitle0.toUpperCase());
                break;

            case "1":
                titleView.setText(songTitles.songTitle1.toUpperCase());
                break;
            case "2":
                titleView.setText(songTitles.songTitle2.toUpperCase());
                break;
            case "3":
                titleView.setText(songTitles.songTitle3.toUpperCase());
                break;
            case "4":
                titleView.setText(songTitles.songTitle4.toUpperCase());
                break;
            case "5":
                titleView.setText(songTitles.songTitle5.toUpperCase());
                break;
            case "6":
                titleView.setText(songTitles.songTitle6.toUpperCase());
                break;
            case "7":
                titleView.setText(songTitles.songTitle7.toUpperCase());
                break;
            case "8":
                titleView.setText(songTitles.songTitle8.toUpperCase());
                break;
            case "9":
                titleView.setText(songTitles.songTitle9.toUpperCase());
                break;
            case "10":
                titleView.setText(songTitles.songTitle10.toUpperCase());
                break;
            case "11":
                titleView.setText(songTitles.songTitle11.toUpperCase());
                break;
            case "12":
                titleView.setText(songTitles.songTitle12.toUpperCase());
                break;
            case "13":
                titleView.setText(songTitles.songTitle13.toUpperCase());
                break;
            case "14":
                titleView.setText(songTitles.songTitle14.toUpperCase());
                break;
            case "15":
                titleView.setText(songTitles.songTitle15.toUpperCase());
                break;
            case "16":
                titleView.setText(songTitles.songTitle16.toUpperCase());
                break;
            case "17":
                titleView.setText(songTitles.songTitle17.toUpperCase());
                break;
            case "18":
                titleView.setText(songTitles.songTitle18.toUpperCase());
                break;
            case "19":
                titleView.setText(songTitles.songTitle19.toUpperCase());
                break;
            case "20":
                titleView.setText(songTitles.songTitle20.toUpperCase());
                break;
            case "21":
                titleView.setText(songTitles.songTitle21.toUpperCase());
                break;
            case "22":
                titleView.setText(songTitles.songTitle22.toUpperCase());
                break;
            case "23":
                titleView.setText(songTitles.songTitle23.toUpperCase());
                break;
            case "24":
                titleView.setText(songTitles.songTitle24.toUpperCase());
                break;
            case "25":
                titleView.setText(songTitles.songTitle25.toUpperCase());
                break;
            case "26":
                titleView.setText(songTitles.songTitle26.toUpperCase());
                break;
            case "27":
                titleView.setText(songTitles.songTitle27.toUpperCase());
                break;
            case "28":
                titleView.setText(songTitles.songTitle28.toUpperCase());
                break;
            case "29":
                titleView.setText(songTitles.songTitle29.toUpperCase());
                break;
        }
    }

    /**
     * Pause plus seek to 0 leaves the player prepared, so a later btnPlay start() plays from the
     * beginning; after MediaPlayer.stop() the player would need prepare() before it could start
     * again.
     */
    private void stopAndRewind() {
        player.pause();
        player.seekTo(0);
    }

    /**
     * Finishing first keeps this activity off the back stack, so back in MainActivity does not
     * return here. The player is paused by onStop and released by onDestroy.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        startActivity(intent);

    }

    /**
     * Hands the policy address to whichever app handles ACTION_VIEW for it; the public method
     * taking a View is the form an android:onClick handler needs.
     */
    public void privacyPolicy(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://apps.example/privacy-policy/canciones-de-la-granja.html"));
        startActivity(intent);

    }

    /**
     * Sends the app's store link as plain text through a chooser titled "Compartiendo", so the
     * user picks the target app on each share.
     */
    public void btnCompartir(View view) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=nag.cancionesdelagranja");
        startActivity(Intent.createChooser(share, "Compartiendo"));
    }


    /**
     * Pausing keeps the playback position, so btnPlay continues from the same point; btnStop is
     * the one that returns to the start.
     */
    public void btnPause(View view) {
        player.pause();
    }

    /**
     * Example: paused at 40 seconds, stop seeks to 0, and the next play starts the song over.
     */
    public void btnStop(View view) {
        stopAndRewind();
    }

    /**
     * Starts from the current position; right after onCreate that is the start of the song.
     */
    public void btnPlay(View view) {
        player.start();
    }

    /**
     * The return button and system back share openMainActivity, so both leave the same way.
     */
    public void btnVolver(View view) {
        openMainActivity();
    }

    /**
     * Replaces the default back handling so this screen is finished and the list is started
     * explicitly.
     */
    @Override
    public void onBackPressed() {
        openMainActivity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancion);

        SongTitles songTitles = new SongTitles();

        AdView adView = findViewById(R.id.banner2);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("T")
                .build();
        adView.loadAd(adRequest);


        titleView = findViewById(R.id.titulocancion);
        // Requires an intent whose extras hold "a"; with no extras at all, getExtras returns null
        // and the next line throws. MainActivity puts the tapped row's position there, so tapping
        // the fourth row sends "3" and this screen shows "LA VACA LECHERA" and creates the player
        // for R.raw.tres.
        Bundle extras = getIntent().getExtras();
        String songIndex = extras.getString("a");
        showSongTitle(songIndex, titleView, songTitles);
        // The case order must match the SongTitles numbering and the list order in MainActivity.
        // An index with no case leaves player holding its previous value, which the earlier song
        // screen's onDestroy has released.
        switch (songIndex) {
            case "0":
                player = MediaPlayer.create(this, R.raw.cero);
                break;
            case "1":
                player = MediaPlayer.create(this, R.raw.uno);
                break;
            case "2":
                player = MediaPlayer.create(this, R.raw.dos);
                break;
            case "3":
                player = MediaPlayer.create(this, R.raw.tres);
                break;
            case "4":
                player = MediaPlayer.create(this, R.raw.cuatro);
                break;
            case "5":
                player = MediaPlayer.create(this, R.raw.cinco);
                break;
            case "6":
                player = MediaPlayer.create(this, R.raw.seis);
                break;
            case "7":
                player = MediaPlayer.create(this, R.raw.siete);
                break;
            case "8":
                player = MediaPlayer.create(this, R.raw.ocho);
                break;
            case "9":
                player = MediaPlayer.create(this, R.raw.nueve);
                break;
            case "10":
                player = MediaPlayer.create(this, R.raw.diez);
                break;
            case "11":
                player = MediaPlayer.create(this, R.raw.once);
                break;
            case "12":
                player = MediaPlayer.create(this, R.raw.doce);
                break;
            case "13":
                player = MediaPlayer.create(this, R.raw.trece);
                break;
            case "14":
                player = MediaPlayer.create(this, R.raw.catorce);
                break;
            case "15":
                player = MediaPlayer.create(this, R.raw.quince);
                break;
            case "16":
                player = MediaPlayer.create(this, R.raw.dieciseis);
                break;
            case "17":
                player = MediaPlayer.create(this, R.raw.diecisiete);
                break;
            case "18":
                player = MediaPlayer.create(this, R.raw.dieciocho);
                break;
            case "19":
                player = MediaPlayer.create(this, R.raw.diecinueve);
                break;
            case "20":
                player = MediaPlayer.create(this, R.raw.veinte);
                break;
            case "21":
                player = MediaPlayer.create(this, R.raw.veintiuno);
                break;
            case "22":
                player = MediaPlayer.create(this, R.raw.veintidos);
                break;
            case "23":
                player = MediaPlayer.create(this, R.raw.veintitres);
                break;
            case "24":
                player = MediaPlayer.create(this, R.raw.veinticuatro);
                break;
            case "25":
                player = MediaPlayer.create(this, R.raw.veinticinco);
                break;
            case "26":
                player = MediaPlayer.create(this, R.raw.veintiseis);
                break;
            case "27":
                player = MediaPlayer.create(this, R.raw.veintisiete);
                break;
            case "28":
                player = MediaPlayer.create(this, R.raw.veintiocho);
                break;
            case "29":
                player = MediaPlayer.create(this, R.raw.veintinueve);
                break;

        }
    }

    /**
     * Pausing here means returning to a song screen never resumes the song by itself; the user has
     * to press play again.
     */
    @Override
    protected void onRestart() {
        player.pause();

        super.onRestart();
    }

    /**
     * Pauses whenever the screen leaves view, such as when the list or another app comes to the
     * front, while keeping the position for a later play.
     */
    @Override
    protected void onStop() {
        player.pause();
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The next song screen creates its own player, so this one's audio resources go now.
        player.release();
        super.onDestroy();
    }
}
