/*
 * Immutable request settings: a flag, a string and a d.a.b.d.a config, copied from the nested
 * builder a when its a() builds them.
 */
package d.a.b.d;

public class d_2 {

    private final boolean a_4;

    private final String b;

    private final d.a.b.d.a c;


    private d_2(a builder) {
        a_4 = builder.a;
        b = builder.b;
        c = builder.c;
    }

    public d.a.b.d.a a() {
        return c;
    }

    public boolean b() {
        return a_4;
    }

    public final String c() {
        return this.b;
    }

    public static final class a {

        private boolean a;

        private String b;

        private d.a.b.d.a c;

        public final d_2 a() {
            return new d_2(this);
        }

        /**
         * Only the flag has a setter, so the built object's string and config stay null.
         */
        public final a b(boolean a) {
            this.a = a;
            return this;
        }
    }
}
