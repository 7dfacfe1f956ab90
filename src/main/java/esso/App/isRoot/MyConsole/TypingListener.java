/*
 * Callback fired when a console line finishes displaying, with its id.
 */
package esso.App.isRoot.MyConsole;

public interface TypingListener {
    void onTypingFinished(int id);
}
