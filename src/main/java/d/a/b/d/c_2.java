package d.a.b.d;

import android.app.Activity;

/**
 * Status interface: a flag, an int status, and a request with success and e_2 error callbacks.
 */
public interface c_2 {

    boolean a();

    void b(Activity activity, d_2 params, b_2 successListener, a errorListener);

    int c();

    interface a {

        void a(e_2 formError);
    }

    interface b_2 {

        void a();
    }

}
