/*
 * Shows the about screen. onCreate inflates the layout, sets the shared primary font from the
 * GuideData singleton on the headings and the rate button, and fills three text views from HTML
 * string resources whose links can be tapped. rateThisApp opens the app's store listing through
 * the market scheme and falls back to the store web page when no app handles that scheme.
 */
package net.talvinor.adventurerguide.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.data.GuideData;
import net.talvinor.adventurerguide.R;

public class AboutActivity extends android.support.v7.app.AppCompatActivity {

    protected TextView aboutTitleTextView, sourcesTitleTextView, disclaimerTitleTextView, disclaimerTextView, sourcesTextView, aboutTextView;
    protected Button rateAppButton;

    /**
     * Fetched when the activity object is built, before onCreate, so GuideData must be able to
     * supply fonts before this screen opens.
     */
    protected GuideData dataStore = GuideData.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // devices flagged portrait-only stay in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        aboutTitleTextView = (TextView) findViewById(R.id.aboutTitleTextView);
        sourcesTitleTextView = (TextView) findViewById(R.id.sourcesTitleTextView);
        disclaimerTitleTextView = (TextView) findViewById(R.id.disclaimerTitle);
        disclaimerTextView = (TextView) findViewById(R.id.disclaimerText);
        sourcesTextView = (TextView) findViewById(R.id.sourcesText);
        aboutTextView = (TextView) findViewById(R.id.aboutText);
        rateAppButton = (Button) findViewById(R.id.rateAppButton);

        aboutTitleTextView.setTypeface(dataStore.getPrimaryFont());
        rateAppButton.setTypeface(dataStore.getPrimaryFont());
        sourcesTitleTextView.setTypeface(dataStore.getPrimaryFont());
        disclaimerTitleTextView.setTypeface(dataStore.getPrimaryFont());

        // LinkMovementMethod makes the anchors in the Html.fromHtml result respond to taps;
        // without it the links render but do nothing. The two blocks below repeat the same steps.
        sourcesTextView.setClickable(true);
        sourcesTextView.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned text = Html.fromHtml(getString(R.string.aboutThanks));
        sourcesTextView.setText(text);

        aboutTextView.setClickable(true);
        aboutTextView.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned text2 = Html.fromHtml(getString(R.string.aboutCredits));
        aboutTextView.setText(text2);

        disclaimerTextView.setClickable(true);
        disclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned text3 = Html.fromHtml(getString(R.string.aboutDisclaimer));
        disclaimerTextView.setText(text3);


    }

    public void rateThisApp(View view) {
        // Built from the running package name, so the listing opened is always the one for the
        // installed build.
        Uri marketUri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
        try
        {
            // startActivity throws ActivityNotFoundException when nothing on the device handles
            // the market scheme, which sends control to the web fallback.
            startActivity(marketIntent);
        }
        catch (ActivityNotFoundException e)
        {
            // no store app installed, fall back to the web page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
        }
    }
}
