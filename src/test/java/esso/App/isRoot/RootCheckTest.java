/*
 * Runs the full root check through MainActivity and judges it by the console transcript, the
 * status icon and text, and which areas are visible. ShadowBuild sets Build.TAGS, which
 * RootChecker.checkBuildTags reads, and Launcher.finishCheck pumps the main looper until the
 * result buttons show.
 */
package esso.App.isRoot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import esso.App.isRoot.MyConsole.ConsoleView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RootCheckTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private static List<String> transcript(MainActivity activity) {
        // The text ends with a newline and split drops trailing empty strings, so the last element
        // is the last typed line.
        return Arrays.asList(((ConsoleView) activity.findViewById(R.id.console)).getText().split("\n"));
    }

    private static void assertVerdict(MainActivity activity, int icon, int state, int lastLine) {
        ImageView statusIcon = activity.findViewById(R.id.icon);
        // The icon is identified by the drawable resource it was created from.
        assertEquals(icon, shadowOf(statusIcon.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(state), ((TextView) activity.findViewById(R.id.state)).getText().toString());
        List<String> lines = transcript(activity);
        assertEquals(activity.getString(lastLine), lines.get(lines.size() - 1));
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void checkOnABuildWithTestKeysEndsRooted() {
        // test-keys anywhere in the tags marks the build.
        ShadowBuild.setTags("release-keys,test-keys");
        MainActivity activity = controller.setup().get();
        activity.findViewById(R.id.chk_btn).performClick();
        Launcher.finishCheck(activity);

        assertVerdict(activity, R.drawable.right, R.string.rooted, R.string.cmd_rooted);
        // The first method's result line reads success instead of failed.
        assertEquals(activity.getString(R.string.cmd_success), transcript(activity).get(2));
        assertEquals(View.GONE, visibility(activity, R.id.loading_animation1));
        assertEquals(View.GONE, visibility(activity, R.id.chk_btn));
        assertEquals(View.GONE, visibility(activity, R.id.animationWrapper));
        // The result shows in the second animation area while the first, the button and the loader
        // are gone.
        assertEquals(View.VISIBLE, visibility(activity, R.id.animationWrapper2));
        assertEquals(View.VISIBLE, visibility(activity, R.id.buttonsWrapper));
    }

    @Test
    public void checkOnAReleaseBuildTypesTheThreeMethodsAndEndsNotRooted() {
        // Without test-keys the first method fails and all three run.
        ShadowBuild.setTags("release-keys");
        MainActivity activity = controller.setup().get();
        activity.findViewById(R.id.chk_btn).performClick();
        Launcher.finishCheck(activity);

        assertVerdict(activity, R.drawable.wrong, R.string.notrooted, R.string.cmd_notrooted);
        List<String> lines = transcript(activity);
        String method = activity.getString(R.string.cmd_method_test);
        String failed = activity.getString(R.string.cmd_failed);
        assertEquals(activity.getString(R.string.head_line) + " " + activity.getString(R.string.cmd_chk), lines.get(0));
        assertEquals(Arrays.asList(String.format(method, 1), failed, String.format(method, 2)), lines.subList(1, 4));
        // Ten not-existed lines, as many as the su paths RootChecker lists.
        assertEquals(10, Collections.frequency(lines, activity.getString(R.string.cmd_notexisted)));
        // Indices 24 to 26 close method 2 and run method 3; index 27 holds the verdict, giving 28
        // lines.
        assertEquals(Arrays.asList(failed, String.format(method, 3), failed), lines.subList(24, 27));
        assertEquals(28, lines.size());
    }

    @Test
    public void tapsDuringACheckStartNothing() {
        MainActivity activity = controller.setup().get();
        View button = activity.findViewById(R.id.chk_btn);
        button.performClick();
        // Taps at 0, 500 and 2000 ms fall while the check is still typing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        button.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        button.performClick();
        Launcher.finishCheck(activity);
        // Ten more seconds let any second run that a tap had started show up in the transcript.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        List<String> lines = transcript(activity);
        assertEquals(28, lines.size());
        // Still 28 lines and a single header: the later taps started nothing.
        assertEquals(1, Collections.frequency(lines, activity.getString(R.string.head_line) + " " + activity.getString(R.string.cmd_chk)));
    }

    @Test
    public void doneBringsBackTheCheckScreen() {
        controller.setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.chk_btn).performClick();
        Launcher.finishCheck(activity);
        ((ViewGroup) activity.findViewById(R.id.buttonsWrapper)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();

        // Reads the activity the controller holds after the tap.
        MainActivity again = controller.get();
        assertEquals(View.VISIBLE, visibility(again, R.id.check_area));
        assertEquals(View.VISIBLE, visibility(again, R.id.chk_btn));
        assertEquals(View.GONE, visibility(again, R.id.results_area));
        // The console is cleared back to empty.
        assertEquals("", ((ConsoleView) again.findViewById(R.id.console)).getText());
    }
}
