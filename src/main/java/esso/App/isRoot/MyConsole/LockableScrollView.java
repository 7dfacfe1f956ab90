/*
 * A ScrollView without scroll bars whose touch scrolling can be switched off; when locked, it
 * neither intercepts child touches nor accepts the first touch of a gesture.
 */
package esso.App.isRoot.MyConsole;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    private boolean scrollable = false;

    public LockableScrollView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(scrollable){
                return super.onTouchEvent(event);
            }else{
                // Returning false for ACTION_DOWN declines the gesture, so its later events are
                // not delivered here; other actions still go to ScrollView.
                return scrollable;
            }
        }else{
            return super.onTouchEvent(event);
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
