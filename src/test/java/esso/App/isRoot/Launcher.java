package esso.App.isRoot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import esso.App.isRoot.MyConsole.ConsoleView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, as a user would: opens the screen, lists the menu,
 * taps the check button and prints what the console typed and the verdict. Not part of the test
 * run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("menu: " + item.getTitle() + (item.isVisible() ? "" : " (hidden)"));
        }
        activity.findViewById(R.id.chk_btn).performClick();
        finishCheck(activity);
        System.out.print(((ConsoleView) activity.findViewById(R.id.console)).getText());
        System.out.println("status: " + ((TextView) activity.findViewById(R.id.state)).getText());
    }

    /**
     * Runs the main looper until the check's buttons show. The whole check types out in a few
     * seconds of the host's clock; a minute is the bound.
     */
    static void finishCheck(MainActivity activity) {
        View buttons = activity.findViewById(R.id.buttonsWrapper);
        for (int step = 0; step < 600 && buttons.getVisibility() != View.VISIBLE; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
