/*
 * Shows queued console lines one at a time, each in its own style. addLine appends to entries and
 * starts showNext only when no line is in progress. showLine records the line in the transcript,
 * builds its views, and then shows it at once, fades it in or types it out. When a line completes,
 * the listener gets the line's id and finishLine moves index on to the next entry. Colors come
 * from theme attributes read once in initViews, and getText returns the accumulated transcript.
 */
package esso.App.isRoot.MyConsole;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import esso.App.isRoot.R;
import esso.App.isRoot.StyleIds;

import java.util.ArrayList;
import java.util.List;

public class ConsoleView extends LinearLayout {

    public static final int COLOR_SB_BACKGROUND = 10;
    public static final int COLOR_SB_HEAD = 11;
    public static final int COLOR_SB_BODY = 12;
    public static final int COLOR_SB_ERROR = 13;

    /**
     * Theme colors read in initViews; resolveColor swaps the codes 10 to 13 for these.
     */
    int backgroundColor;
    int headColor;
    int bodyColor;
    int errorColor;

    /**
     * Queue of every line ever added; index points at the line being shown or the next one to
     * show, and entries are never removed.
     */
    private List<ConsoleLine> entries;
    private LinearLayout container;
    private LockableScrollView scrollView;
    private String headLine;
    private StringBuilder transcript;
    private float textSize;

    private int index = 0;
    /**
     * animating is true from showLine until finishLine, so addLine starts display only when idle;
     * paused is cleared at the start of each line and checked before advancing.
     */
    private boolean animating = false;
    private boolean paused = false;

    private TypingListener typingListener;
    private Context context;

    public ConsoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleIds.styleIds);
            // index 0 is the text size attribute
            textSize = a.getDimensionPixelSize(0, 12);
            a.recycle();
        }
        initViews();
    }

    /**
     * Appends to the transcript before building any views, so getText includes a line as soon as
     * its display starts.
     */
    private void showLine(ConsoleLine line) {
        appendToTranscript(line);
        animating = true;

        paused = false;

        String text = line.text;
        int type = line.type;
        int color = resolveColor(line.color);

        // create line layout
        LinearLayout lineLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        lineLayout.setLayoutParams(lineParams);
        // The row is added even without a head line; in that case the text goes straight into the
        // container below this row.
        container.addView(lineLayout);

        // show head line
        if (line.withHeadLine) {
            TextView headLineTextView = new TextView(context);
            headLineTextView.setText(headLine);
            headLineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            headLineTextView.setTextColor(resolveColor(COLOR_SB_HEAD));
            lineLayout.addView(headLineTextView);
        }

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(color);
        switch (type) {

            case ConsoleLine.TYPE_DEFAULT:
                // type style without animation
                if (!line.withHeadLine) {
                    container.addView(textView);
                } else {
                    lineLayout.addView(textView);
                }
                // For TYPE_DEFAULT, finishLine runs synchronously and calls showNext, so a run of
                // queued default lines is shown through nested calls within one addLine.
                if (!paused) {
                    if (typingListener != null) {
                        typingListener.onTypingFinished(line.id);
                    }
                    finishLine();
                    scrollToBottom();
                }
                break;

            case ConsoleLine.TYPE_PLAIN_SLOW:
                // simple fade-in animation
                Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                fadeInAnim.setStartOffset(0);
                if (!line.withHeadLine) {
                    container.addView(textView);
                } else {
                    lineLayout.addView(textView);
                }
                scrollToBottom();
                fadeInAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    // For the fade and typing styles, completion arrives later through this
                    // callback rather than during showLine.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!paused) {
                            if (typingListener != null) {
                                typingListener.onTypingFinished(line.id);
                            }
                            finishLine();
                        }
                    }
                });
                textView.startAnimation(fadeInAnim);
                break;

            case ConsoleLine.TYPE_TYPING_SLOW:
                // Typewriter effect
                TypewriterTextView typewriterTextView = new TypewriterTextView(context);
                typewriterTextView.setText(text);
                typewriterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                typewriterTextView.setTextColor(color);
                if (!line.withHeadLine) {
                    container.addView(typewriterTextView);
                } else {
                    lineLayout.addView(typewriterTextView);
                }
                scrollToBottom();

                // startTyping posts its first step with the typewriter's existing delay, so only
                // the later characters use the 80 ms set next.
                typewriterTextView.startTyping(text);
                typewriterTextView.setCharacterDelay(80);
                typewriterTextView.setTypingListener(new TypingListener() {
                    @Override
                    public void onTypingFinished(int id) {
                        if (!paused) {
                            if (typingListener != null) {
                                // The typewriter reports id 0, so the outer listener is given the
                                // line's own id instead.
                                typingListener.onTypingFinished(line.id);
                            }
                            finishLine();
                        }
                    }
                });

                break;
        }
    }

    /**
     * Example: a line "ok" with withHeadLine adds the head-line string and its trailing space,
     * then "ok" and a newline.
     */
    private void appendToTranscript(ConsoleLine line) {
        if(line.withHeadLine){
            transcript.append(headLine);
        }

        transcript.append(line.text).append("\n");
    }

    private void initViews() {
        transcript = new StringBuilder();
        // The trailing space separates the head line from the line text, both on screen and in the
        // transcript.
        headLine = context.getString(R.string.head_line) + " ";
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();

        // The same typedValue is reused for each lookup, so each data value is copied to its field
        // before the next call.
        theme.resolveAttribute(R.attr.consoleBackgroundColor, typedValue, true);
        backgroundColor = typedValue.data;

        this.setBackgroundColor(backgroundColor);

        theme.resolveAttribute(R.attr.consoleHeadColor, typedValue, true);
        headColor = typedValue.data;

        theme.resolveAttribute(R.attr.consoleBodyColor, typedValue, true);
        bodyColor = typedValue.data;

        theme.resolveAttribute(R.attr.consoleErrorColor, typedValue, true);
        errorColor = typedValue.data;

        container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerParams.setMargins(4,4,4,4);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);

        scrollView = new LockableScrollView(context);
        scrollView.setScrollable(true);
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollViewParams);
        scrollView.addView(container);
        this.addView(scrollView);
        entries = new ArrayList<>();
    }

    /**
     * Maps the four COLOR_SB codes to theme colors and returns any other int unchanged; for
     * example 12 gives bodyColor, while 0xFF00FF00 is used directly as an ARGB color.
     */
    private int resolveColor(int color){
        switch (color){

            case COLOR_SB_BACKGROUND:
                return backgroundColor;

            case COLOR_SB_HEAD:
                return headColor;

            case COLOR_SB_BODY:
                return bodyColor;

            case COLOR_SB_ERROR:
                return errorColor;
        }
        return color;
    }

    private void finishLine() {
        animating = false;
        index++;
        showNext();
    }

    /**
     * Posted to the view's queue so the scroll runs after the current work, when the newly added
     * views can count toward the scroll range.
     */
    private void scrollToBottom() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Does nothing once every queued line has been shown; the next addLine then restarts the
     * chain.
     */
    private void showNext() {
        if (index < entries.size()) {
            showLine(entries.get(index));
        }
    }

    /**
     * While a line is animating, the new entry waits in the queue; finishLine picks it up when the
     * current line ends.
     */
    public void addLine(ConsoleLine line) {
        entries.add(line);
        if (!animating) {
            showNext();
        }
    }

    /**
     * Returns every line whose display has started, each ending in a newline, and leaves out lines
     * still waiting in the queue.
     */
    public String getText() {
        return transcript.toString();
    }

    /**
     * Receives onTypingFinished with each line's id when that line completes, before the next line
     * starts.
     */
    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }


}
