/*
 * Tests the console views on a plain Activity. ConsoleView takes lines in order, shows each only
 * after the previous one has finished and reports each line's id to its typing listener; a head
 * flag adds the head-line text as its own view, and colour arguments are either theme keys or ARGB
 * values. The typewriter view and the lockable scroll view are tested on their own.
 */
package esso.App.isRoot.MyConsole;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import esso.App.isRoot.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsoleViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ConsoleView console = new ConsoleView(activity, null);
    private final List<Integer> heard = new ArrayList<>();

    public ConsoleViewTest() {
        activity.setContentView(console);
        // heard records every id the listener reports, in order.
        console.setTypingListener(heard::add);
    }

    /**
     * Depth-first, so text views come out in layout order.
     */
    private static void collectTextViews(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTextViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        // With references resolved, data holds the colour itself.
        return value.data;
    }

    @Test
    public void linesWaitTheirTurnAndReportTheirIds() {
        console.addLine(new ConsoleLine("typed", 12, ConsoleLine.TYPE_TYPING_SLOW, false, 1));
        console.addLine(new ConsoleLine("plain", 12, ConsoleLine.TYPE_DEFAULT, false, 2));
        console.addLine(new ConsoleLine("faded", 12, ConsoleLine.TYPE_PLAIN_SLOW, false, 3));
        // The first line is in the text at once while the others wait; no id is heard until time
        // passes.
        assertEquals("typed\n", console.getText());
        assertEquals(List.of(), heard);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("typed\nplain\nfaded\n", console.getText());
        // Two seconds cover all three lines, and ids arrive in the order the lines were added.
        assertEquals(Arrays.asList(1, 2, 3), heard);
    }

    @Test
    public void headLineAndColourKeys() {
        console.addLine(new ConsoleLine("error", ConsoleView.COLOR_SB_ERROR, ConsoleLine.TYPE_DEFAULT, true, 0));
        console.addLine(new ConsoleLine("argb", Color.MAGENTA, ConsoleLine.TYPE_DEFAULT, false, 0));
        String head = activity.getString(R.string.head_line) + " ";
        // The head text and a space come before the first line only.
        assertEquals(head + "error\nargb\n", console.getText());

        List<TextView> views = new ArrayList<>();
        collectTextViews(console, views);
        // One view for the head text and one per line.
        assertEquals(3, views.size());
        assertEquals(head, views.get(0).getText().toString());
        assertEquals(themeColor(R.attr.consoleHeadColor), views.get(0).getCurrentTextColor());
        assertEquals(themeColor(R.attr.consoleErrorColor), views.get(1).getCurrentTextColor());
        assertEquals(Color.MAGENTA, views.get(2).getCurrentTextColor());
    }

    @Test
    public void typewriterRevealsACharacterAStepAndTellsItsCompletionHandlerFirst() {
        TypewriterTextView typewriter = new TypewriterTextView(activity);
        typewriter.setTypingListener(heard::add);
        typewriter.setCharacterDelay(100);
        typewriter.startTyping("abc");
        List<Integer> lengths = new ArrayList<>();
        for (int step = 0; step < 4; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            lengths.add(typewriter.length());
        }
        // With a 100 ms delay each step shows one more character, starting from none at the first
        // step.
        assertEquals(Arrays.asList(0, 1, 2, 3), lengths);
        // The finished word reports id 0 once.
        assertEquals(List.of(0), heard);

        boolean[] handled = {false};
        typewriter.setAnimationCompleteListener(new Handler(getMainLooper(), message -> handled[0] = true));
        typewriter.startTyping("d");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(handled[0]);
        // With a completion handler set, the end of typing goes to the handler and the typing
        // listener hears nothing new.
        assertEquals(List.of(0), heard);
    }

    @Test
    public void lockedScrollViewRefusesTouchScrolling() {
        LockableScrollView scrollView = new LockableScrollView(activity);
        // ScrollView ignores a down event when it has no child, so the child lets the unlocked
        // case accept it.
        scrollView.addView(new View(activity));
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        assertFalse(scrollView.onInterceptTouchEvent(down));
        // Locked by default: it neither intercepts nor handles the touch.
        assertFalse(scrollView.onTouchEvent(down));

        scrollView.setScrollable(true);
        assertTrue(scrollView.onTouchEvent(down));
    }
}
