/*
 * Interface for showing a form on an activity, with a listener callback that takes an e_2.
 */
package d.a.b.d;

import android.app.Activity;

public interface b_2 {

    void a(Activity activity, a listener);

    interface a {

        void a(e_2 formError);
    }
}
