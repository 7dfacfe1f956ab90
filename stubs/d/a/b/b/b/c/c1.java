/*
 * Stand-in for the consent service, which cannot be reached here. It always has a form available;
 * the status is 2 (required) until the user has dismissed the form once, then 3 (obtained), kept in
 * the app's preferences. The form is a plain dialog. Answers come on the main thread after each
 * call, never during it.
 */
package d.a.b.b.b.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import d.a.b.d.c_2;
import d.a.b.d.d_2;
import d.a.b.d.f;

public final class c1 {
    private static final int REQUIRED = 2;
    private static final int OBTAINED = 3;
    private static c1 instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Information information = new Information();
    private int status;

    public static c1 a(Context context) {
        if (instance == null) {
            instance = new c1();
        }
        return instance;
    }

    public c_2 b() {
        return information;
    }

    /**
     * The form loader.
     */
    public c1 c() {
        return this;
    }

    public void b(f.b_2 loadListener, f.a errorListener) {
        main.post(() -> loadListener.a(new Form()));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    private final class Information implements c_2 {

        /**
         * Whether a form is available.
         */
        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void b(Activity activity, d_2 params, c_2.b_2 successListener, c_2.a errorListener) {
            main.post(() -> {
                status = preferences(activity).getBoolean("dismissed", false) ? OBTAINED : REQUIRED;
                successListener.a();
            });
        }

        @Override
        public int c() {
            return status;
        }
    }

    private final class Form implements d.a.b.d.b_2 {

        @Override
        public void a(Activity activity, d.a.b.d.b_2.a dismissListener) {
            new AlertDialog.Builder(activity)
                    .setTitle("Consent")
                    .setMessage("This app shows ads. Close this form to agree.")
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> {
                        preferences(activity).edit().putBoolean("dismissed", true).apply();
                        status = OBTAINED;
                        dismissListener.a(null);
                    })
                    .show();
        }
    }
}
