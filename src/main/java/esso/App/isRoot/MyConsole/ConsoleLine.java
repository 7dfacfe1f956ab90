/*
 * Holds one console entry: its text, color, display style and id, plus whether the head line
 * prefix comes before it; both constructors fill the same fields.
 */
package esso.App.isRoot.MyConsole;

import android.content.Context;

public class ConsoleLine {

    /**
     * Display styles read by the console view: shown at once, faded in, or typed out character by
     * character.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_PLAIN_SLOW = 1;
    public static final int TYPE_TYPING_SLOW = 2;

    public int type;
    public String text;
    public int color;
    public int id;
    public boolean withHeadLine;

    public ConsoleLine(Context context, int textId, int color, int type, boolean withHeadLine, int id) {
        this.text = context.getApplicationContext().getResources().getString(textId);
        this.color = color;
        this.type = type;
        this.id = id;
        this.withHeadLine = withHeadLine;
    }

    public ConsoleLine(String text, int color, int type, boolean withHeadLine, int id) {
        this.text = text;
        this.color = color;
        this.type = type;
        this.id = id;
        this.withHeadLine = withHeadLine;
    }

}
