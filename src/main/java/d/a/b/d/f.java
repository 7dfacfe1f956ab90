/*
 * Static helpers that go through c1.a(context). a returns its c_2, and b starts a load whose
 * result reaches either a form listener or an e_2 error listener.
 */
package d.a.b.d;

import android.content.Context;

import d.a.b.b.b.c.c1;

public final class f {

    public static c_2 a(Context context) {
        return c1.a(context).b();
    }

    public static void b(
            Context context,
            b_2 loadListener,
            a errorListener) {
        c1.a(context)
                .c()
                .b(loadListener, errorListener);
    }

    public interface a {

        void b(e_2 formError);
    }

    public interface b_2 {

        void a(d.a.b.d.b_2 form);
    }

}
