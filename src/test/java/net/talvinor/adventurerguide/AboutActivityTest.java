/*
 * Robolectric tests of the About screen, reached from the main menu through its about icon. They
 * check that the titles use the shared primary font and that each text block holds one tappable
 * link. They also check that the rate button opens the store app when an app can show its address,
 * and otherwise the store web page.
 */
package net.talvinor.adventurerguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import app.data.GuideData;
import net.talvinor.adventurerguide.ui.AboutActivity;
import net.talvinor.adventurerguide.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity about;

    /**
     * Runs before every test, so each test starts from a fresh menu and a fresh About screen.
     */
    @Before
    public void openAbout() throws Exception {
        MainActivity main = Guide.startMenu();
        about = Guide.follow(main, main.findViewById(R.id.aboutIconImageView), AboutActivity.class);
    }

    @Test
    public void showsTitlesInThePrimaryFontAndTappableLinks() {
        for (int id : new int[]{R.id.aboutTitleTextView, R.id.sourcesTitleTextView, R.id.disclaimerTitle,
                R.id.rateAppButton}) {
            // assertSame demands the very typeface object held by GuideData, not just an equal
            // one.
            assertSame(GuideData.getInstance().getPrimaryFont(), ((TextView) about.findViewById(id)).getTypeface());
        }
        for (int id : new int[]{R.id.aboutText, R.id.sourcesText, R.id.disclaimerText}) {
            TextView text = about.findViewById(id);
            Spanned spanned = (Spanned) text.getText();
            // Each text must carry exactly one link span, and the LinkMovementMethod is what lets
            // that link respond to taps.
            assertEquals(1, spanned.getSpans(0, spanned.length(), URLSpan.class).length);
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        }
    }

    /** Installs an app that opens the given address, and lets startActivity fail without one. */
    private void installViewerFor(String address) {
        // A fake activity registered for an ACTION_VIEW intent on the address, so the package
        // manager can resolve that intent.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.View";
        shadowOf(about.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), viewer);
        // With checkActivities on, an intent that no registered activity resolves cannot start, so
        // the outcome of the rate button depends on which address was registered.
        shadowOf(about.getApplication()).checkActivities(true);
    }

    @Test
    public void rateOpensTheStoreAppWhenOneIsInstalled() {
        installViewerFor("market://details?id=net.talvinor.adventurerguide");

        about.findViewById(R.id.rateAppButton).performClick();

        assertEquals("market://details?id=net.talvinor.adventurerguide",
                shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateFallsBackToTheStorePageWithoutAStoreApp() {
        // Only the web address is registered here, so the asserted started intent is the store web
        // page.
        installViewerFor("http://play.google.com/store/apps/details?id=net.talvinor.adventurerguide");

        about.findViewById(R.id.rateAppButton).performClick();

        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=net.talvinor.adventurerguide",
                started.getDataString());
    }
}
