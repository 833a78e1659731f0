/*
 * Shows the main menu and loads the guide data in the background before the user can move on.
 * onCreate reads two fonts from assets, hands them to the GuideData singleton so other screens can
 * reuse them, fills in the version label and starts LoadDataTask. The task hides the menu on the
 * UI thread, calls loadWithRetry off it, then shows the buttons and removes the cover and progress
 * bar. Each button opens one screen through its click method.
 */
package net.talvinor.adventurerguide.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.data.GuideData;
import net.talvinor.adventurerguide.R;

public class MainActivity
        extends AppCompatActivity {
    //region Fields
    protected static Typeface palatinoTypeface;
    protected static Typeface dlTypeface;
    protected Button difficultyGuideButton, gameGuideButton, gemCalcButton, weaponRerollButton;
    protected TextView versionText, diabloTitleText, adventurerTitleText;
    /**
     * Singleton shared with the other screens, which read back the fonts stored into it here.
     */
    protected GuideData repository = GuideData.getInstance();
    protected ImageView aboutIcon;
    public ImageView mainMenuCover;
    public ProgressBar progressBar;
    //endregion

    //region Methods
    public void hideMenuButtons() {
        difficultyGuideButton.setVisibility(View.INVISIBLE);
        gameGuideButton.setVisibility(View.INVISIBLE);
        gemCalcButton.setVisibility(View.INVISIBLE);
        weaponRerollButton.setVisibility(View.INVISIBLE);
        aboutIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Called once loading finishes, it also removes the cover and the progress bar.
     */
    public void showMenuButtons() {
        difficultyGuideButton.setVisibility(View.VISIBLE);
        gameGuideButton.setVisibility(View.VISIBLE);
        gemCalcButton.setVisibility(View.VISIBLE);
        weaponRerollButton.setVisibility(View.VISIBLE);
        aboutIcon.setVisibility(View.VISIBLE);
        mainMenuCover.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        difficultyGuideButton = (Button) findViewById(R.id.difficultyGuideButton);
        gameGuideButton = (Button) findViewById(R.id.gameGuideButton);
        gemCalcButton = (Button) findViewById(R.id.gemCalcButton);
        weaponRerollButton = (Button) findViewById(R.id.weaponRerollButton);
        versionText = (TextView) findViewById(R.id.versionTextView);
        diabloTitleText = (TextView) findViewById(R.id.diabloIIITitle);
        adventurerTitleText = (TextView) findViewById(R.id.adventurerGuideTitle);
        aboutIcon = (ImageView) findViewById(R.id.aboutIconImageView);
        mainMenuCover = (ImageView) findViewById(R.id.mainMenuCover);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        dlTypeface = Typeface.createFromAsset(getAssets(), "fonts/dl.ttf");
        palatinoTypeface = Typeface.createFromAsset(getAssets(), "fonts/palatino.ttf");

        // Stored before loading starts, so the fonts are in place by the time the menu buttons
        // appear and can open another screen.
        repository.setPrimaryFont(dlTypeface);
        repository.setSecondaryFont(palatinoTypeface);

        weaponRerollButton.setTypeface(dlTypeface);
        difficultyGuideButton.setTypeface(dlTypeface);
        gemCalcButton.setTypeface(dlTypeface);
        gameGuideButton.setTypeface(dlTypeface);
        versionText.setTypeface(dlTypeface);
        adventurerTitleText.setTypeface(dlTypeface);
        diabloTitleText.setTypeface(dlTypeface);

        // If the lookup fails, the version label keeps its layout text and only the stack trace is
        // printed.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(getString(R.string.version_and_patch, version, getString(R.string.current_version)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Data loads off the UI thread, and the menu stays hidden until the load finishes.
        new LoadDataTask(this).execute();
    }

    public void startAboutActivity(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void startDifficultyGuideActivity(View view) {
        startActivity(new Intent(this, DifficultyGuideActivity.class));
    }

    public void startGameGuideActivity(View view) {
        startActivity(new Intent(this, GameGuideActivity.class));
    }

    public void startGemCalculatorActivity(View view) {
        startActivity(new Intent(this, GemCalculatorActivity.class));
    }

    public void startWeaponRerollActivity(View view) {
        startActivity(new Intent(this, WeaponRerollActivity.class));
    }

    /**
     * Holds the activity only through a weak reference, so a pending load does not keep a closed
     * activity in memory.
     */
    public static class LoadDataTask

            extends AsyncTask<Void, Void, Long> {
        //region Fields
        private WeakReference<MainActivity> activityRef;
        //endregion

        //region Methods
        LoadDataTask(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Long doInBackground(Void... objects) {
            // This is null if the activity has been collected; then there is nothing to load for.
            MainActivity activity = activityRef.get();
            if (activity != null) {
                GuideData.getInstance().loadWithRetry(activity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Long value) {
            // Runs on the UI thread once loadWithRetry returns, for an activity that is still held.
            MainActivity activity = activityRef.get();
            if (activity != null) {
                activity.showMenuButtons();
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the calling thread inside execute, which onCreate calls, so the activity is
            // still reachable here.
            activityRef.get().hideMenuButtons();
        }
        //endregion
    }
    //endregion
}
