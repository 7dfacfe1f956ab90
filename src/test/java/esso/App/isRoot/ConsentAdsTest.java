/*
 * Runs MainActivity through its lifecycle to check the consent flow: the form shown on first
 * start, the consent menu item, and when banner and interstitial ads appear. An interstitial
 * counts as shown for each log entry under the Ads tag.
 */
package esso.App.isRoot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {

    /**
     * Built but not started, so each test picks which lifecycle steps run.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private static int interstitialsShown() {
        return ShadowLog.getLogsForTag("Ads").size();
    }

    /**
     * Starts the screen and dismisses the consent form that it shows, which gives consent.
     */
    private MainActivity startAndConsent() {
        // setup() runs create, start and resume and makes the view visible, which brings up the
        // consent form.
        MainActivity activity = controller.setup().get();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper after the click, so consent handling finishes before
        // the test goes on.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void consentItemShowsOnlyOnceAFormHasLoaded() {
        // Only onCreate has run, so the menu is built by hand; no form has loaded yet and the item
        // stays hidden.
        MainActivity activity = controller.create().get();
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.consent).isVisible());

        controller.start().resume().visible();
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.consent).isVisible());
    }

    @Test
    public void dismissedFormGivesConsentAndAdsThatShowAfterACheck() {
        MainActivity activity = startAndConsent();
        AlertDialog dismissed = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.chk_btn).performClick();
        // Pumps the looper until the check's buttons show, at most a minute of clock time.
        Launcher.finishCheck(activity);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewWrapper).getVisibility());
        assertEquals(1, interstitialsShown());
        // Once consent is given the form shows again only from the menu.
        assertEquals(dismissed, ShadowAlertDialog.getLatestAlertDialog());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.consent, 0);
        // The menu item opens a new dialog rather than reshowing the dismissed one.
        assertNotSame(dismissed, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void interstitialShowsOnlyOnAStartedScreenWithNoCheckRunning() {
        MainActivity activity = startAndConsent();
        controller.pause().stop();
        // A stopped screen shows none.
        activity.showInterstitial();
        assertEquals(0, interstitialsShown());

        controller.start().resume();
        activity.findViewById(R.id.chk_btn).performClick();
        activity.showInterstitial();
        assertEquals(0, interstitialsShown());
        // The interstitial refused while the check ran shows once the check ends, without another
        // call.
        Launcher.finishCheck(activity);
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void debugSettingsAreFlaggedWhenForced() {
        assertFalse(new d.a.b.d.a.a_2(RuntimeEnvironment.getApplication()).a().b());
        assertTrue(new d.a.b.d.a.a_2(RuntimeEnvironment.getApplication()).c(true).a().b());
    }
}
