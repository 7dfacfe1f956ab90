/*
 * Holds a test-device flag and an integer, and only the nested builder a_2 can create it. The
 * builder keeps the application context and collects options through chained setters. Its a()
 * method works out the flag at build time and passes itself to the private constructor, which
 * copies c.
 */
package d.a.b.d;

import android.content.Context;

import d.a.b.b.b.c.b1;

import java.util.ArrayList;
import java.util.List;

public class a {

    private final boolean testDevice;

    private final int b;

    private a(boolean testDevice, a_2 builder) {
        this.testDevice = testDevice;
        this.b = builder.c;
    }

    public int a() {
        return b;
    }

    public boolean b() {
        return testDevice;
    }

    public static class a_2 {

        private boolean forceTesting;
        private final List<String> testDeviceIds = new ArrayList<>();

        private int c = 0;

        private final Context context;

        public a_2(Context context) {
            // Keeping the application context means the builder does not hold on to the caller's
            // own context, such as an activity.
            this.context = context.getApplicationContext();
        }

        public a a() {
            // forceTesting is false and c is 0 unless they are set.
            boolean flag = b1.c() || testDeviceIds.contains(b1.a(context)) || forceTesting;

            return new a(flag, this);
        }

        public a_2 b(int c) {
            this.c = c;
            return this;
        }

        public a_2 c(boolean forceTesting) {
            this.forceTesting = forceTesting;
            return this;
        }

    }
}
