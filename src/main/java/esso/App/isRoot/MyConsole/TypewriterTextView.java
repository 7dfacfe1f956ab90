/*
 * Shows text one character at a time. startTyping stores the text and posts typeStep, which
 * lengthens the displayed prefix by one character every charDelay. After the full text it notifies
 * completionHandler if set, otherwise typingListener.
 */
package esso.App.isRoot.MyConsole;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.widget.AppCompatTextView;

public class TypewriterTextView extends AppCompatTextView {
    public String typeText;
    private CharSequence text;
    private int charIndex;
    private long charDelay = 300;
    /**
     * Built with the no-argument constructor, so the steps run on the looper of the thread that
     * creates the view.
     */
    private Handler handler = new Handler();
    Handler completionHandler;
    private TypingListener typingListener;

    private Runnable typeStep = new Runnable() {
        @Override
        public void run() {

            // Example for "ab": the steps show "", "a" and "ab", then charIndex 3 exceeds length 2
            // and completion fires, giving length plus one steps.
            setText(text.subSequence(0, charIndex++));
            if (charIndex <= text.length()) {
                handler.postDelayed(typeStep, charDelay);
            } else {
                if (completionHandler != null) {
                    completionHandler.sendMessage(new Message());
                } else if (typingListener != null) {
                    typingListener.onTypingFinished(0);
                }
            }
        }
    };

    @Override
    public String getText() {
        // Returns the field set by setTypeText, not the characters currently shown; it is null
        // until setTypeText is called.
        return typeText;
    }

    public TypewriterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setAnimationCompleteListener(Handler completionHandler) {
        this.completionHandler = completionHandler;
    }

    public void setCharacterDelay(long millis) {
        this.charDelay = millis;
    }

    public void setTypeText(String text) {
        this.typeText = text;
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    public void startTyping(CharSequence text) {
        this.text = text;
        charIndex = 0;
        setText("");
        // Removes any pending step, so a restart replaces an earlier run instead of interleaving
        // with it.
        handler.removeCallbacks(typeStep);
        handler.postDelayed(typeStep, charDelay);
    }
}
