/*
 * Drives the result buttons and toolbar menu of MainActivity and checks each action by the intent
 * it starts and the analytics event it logs. Started intents queue up in the activity shadow and
 * each check takes the next one, so the order of actions and checks must match.
 */
package esso.App.isRoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Children of the buttons wrapper by index; the tests use 1 for rating and 2 for sharing.
     */
    private void tapButton(int index) {
        ((ViewGroup) activity.findViewById(R.id.buttonsWrapper)).getChildAt(index).performClick();
    }

    private void chooseMenuItem(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private void assertStartedView(String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /**
     * Counts log lines under the analytics tag whose message is exactly the menu action line for
     * the given action.
     */
    private long loggedEvents(String action) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.equals("menu_action action=" + action)).count();
    }

    @Test
    public void shareFromTheButtonAndTheMenuSendsTheShareText() {
        tapButton(2);
        chooseMenuItem(R.id.n_share);

        // The button share and the menu share each start one send intent, read back in the order
        // they ran.
        for (int i = 0; i < 2; i++) {
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(activity.getString(R.string.share_app_string), share.getStringExtra(Intent.EXTRA_TEXT));
        }
        assertEquals(2, loggedEvents("shareApp"));
    }

    @Test
    public void rateOpensTheMarketOrSaysThereIsNone() {
        tapButton(1);
        assertStartedView("market://details?id=esso.App.isRoot");

        // From here a started activity that nothing installed resolves fails, so the second tap
        // takes the no-market path and shows the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapButton(1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unable to find market app"));
    }

    @Test
    public void otherAppsOpensThePublishersPage() {
        chooseMenuItem(R.id.n_others);
        assertStartedView("https://www.publisher.example/ourapps");
        assertEquals(1, loggedEvents("ourApps"));
    }

    @Test
    public void privacyOpensThePolicy() {
        chooseMenuItem(R.id.privacy);
        assertStartedView(activity.getString(R.string.privacy_url));
    }
}
