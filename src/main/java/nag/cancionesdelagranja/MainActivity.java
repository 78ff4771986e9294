/*
 * Lists the 30 song titles and opens the song screen for a tapped row, showing an interstitial ad
 * first when one has loaded. onCreate initializes the ads SDK, requests the interstitial and a
 * banner, builds the title array in SongTitles order and binds it to the list through an
 * ArrayAdapter. The tapped row's position becomes the "a" extra that Cancion switches on, and the
 * interstitial is held in a static field.
 */
package nag.cancionesdelagranja;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    public static InterstitialAd interstitialAd;
    private ListView songList;


    @Override
    public void onBackPressed() {
        // Moves the task to the background and then ends the process, so back on the list exits
        // the app instead of returning to an earlier screen.
        moveTaskToBack(true);
        System.exit(0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The SDK is initialized with the app id before any ad object is created or loaded.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("T")
                .build();
        interstitialAd.loadAd(adRequest);

        AdView adView = findViewById(R.id.banner1);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("T")
                .build();
        adView.loadAd(bannerRequest);


        SongTitles songTitles = new SongTitles();

        songList = findViewById(R.id.listView);

        // Array order fixes the mapping from row position to song index: entry i must be songTitle
        // i, or Cancion would show and play a song other than the one tapped.
        String[] songTitlesList = new String[]{
                songTitles.songTitle0,
                songTitles.songTitle1,
                songTitles.songTitle2,
                songTitles.songTitle3,
                songTitles.songTitle4,
                songTitles.songTitle5,
                songTitles.songTitle6,
                songTitles.songTitle7,
                songTitles.songTitle8,
                songTitles.songTitle9,
                songTitles.songTitle10,
                songTitles.songTitle11,
                songTitles.songTitle12,
                songTitles.songTitle13,
                songTitles.songTitle14,
                songTitles.songTitle15,
                songTitles.songTitle16,
                songTitles.songTitle17,
                songTitles.songTitle18,
                songTitles.songTitle19,
                songTitles.songTitle20,
                songTitles.songTitle21,
                songTitles.songTitle22,
                songTitles.songTitle23,
                songTitles.songTitle24,
                songTitles.songTitle25,
                songTitles.songTitle26,
                songTitles.songTitle27,
                songTitles.songTitle28,
                songTitles.songTitle29,
        };


        ArrayAdapter<String> songTitlesAdapter = new ArrayAdapter<>(this, R.layout.rowlayout, R.id.textView, songTitlesList);
        songList.setAdapter(songTitlesAdapter);

        // The intent is built first so both paths open the same song: directly when no
        // interstitial is ready, or from onAdClosed after the ad is dismissed.
        songList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Intent intent = new Intent(songList.getContext(), Cancion.class);

                // Sent as a string because Cancion matches string cases; position 12 becomes "12",
                // which Cancion maps to "Incy Wincy araña" and R.raw.doce.
                intent.putExtra("a", String.valueOf(position));
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(intent);
                }

                // Open the song once the interstitial is dismissed
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                    }
                });

            }

        });
    }



}
