package d.a.b.d;

import android.content.Context;

import d.a.b.b.b.c.b1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds settings built by a_2. The flag is true when any of the three checks in a_2.a holds.
 */
public class a {

    private final boolean a_4;

    private final int b;

    private a(boolean a_4, a_2 builder) {
        this.a_4 = a_4;
        this.b = builder.c;
    }

    public int a() {
        return b;
    }

    public boolean b() {
        return a_4;
    }

    public static class a_2 {

        private boolean d_5;
        private final List<String> a = new ArrayList<>();

        private int c = 0;

        private final Context b;

        public a_2(Context context) {
            // Only the application context is kept, so the builder never holds an activity.
            this.b = context.getApplicationContext();
        }

        public a a() {
            Context context = this.b;
            Collection<String> ids = a;
            // d_5 is false and c is 0 unless they are set.
            boolean flag = b1.c() || ids.contains(b1.a(context)) || d_5;

            return new a(flag, this);
        }

        public a_2 b(int c) {
            this.c = c;
            return this;
        }

        public a_2 c(boolean d_5) {
            this.d_5 = d_5;
            return this;
        }

    }
}
