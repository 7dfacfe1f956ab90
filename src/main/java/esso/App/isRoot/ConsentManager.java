/*
 * Runs the consent flow as a process-wide singleton. requestConsent asks for status with fixed
 * parameters and, on success, loads a form when one is available. Form loading goes through
 * FormLoadCallback, which stores the form back into consentForm and may show it; dismissing a
 * shown form loads it again. Every outcome, errors included, is reported to the single registered
 * ConsentListener if there is one.
 */
package esso.App.isRoot;

import android.app.Activity;
import android.content.Context;

import d.a.b.d.d_2;
import d.a.b.d.e_2;

public class ConsentManager {
    private static ConsentManager instance = null;
    d.a.b.d.c_2 consentInformation;
    public d.a.b.d.b_2 consentForm;
    private final d_2 requestParameters;
    ConsentListener listener;

    private ConsentManager(Context context) {

        // Debug settings are built but not passed on to the request parameters
        new d.a.b.d.a.a_2(context)
                .b(1)
                .c(true)
                .a();

        d_2.a requestParamsBuilder = new d_2.a()
                .b(false);
        requestParameters = requestParamsBuilder.a();

        consentInformation = d.a.b.d.f.a(context);
    }


    /**
     * Creates the instance on the first call only; later calls ignore their context and return the
     * same object.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /**
     * Both the load result and any error end in a status notification. The loaded form reaches
     * consentForm only through FormLoadCallback.
     */
    final void loadForm( final Activity activity) {
        d.a.b.d.f.b(
                activity, new FormLoadCallback(this,activity), new d.a.b.d.f.a() {
                    @Override
                    public void b(e_2 formError) {
                        if (listener != null)
                            listener.onStatusChanged();

                    }
                });
    }

    public d.a.b.d.b_2 getConsentForm() {
        return consentForm;
    }

    public void requestConsent(final Activity activity) {
        consentInformation.b(
                activity,
                requestParameters,
                new d.a.b.d.c_2.b_2() {
                    @Override
                    public void a() {
                        if (consentInformation.a()) {
                            loadForm(activity);
                        } else {
                            if (listener != null)
                                listener.onStatusChanged();
                        }
                    }
                },
                new d.a.b.d.c_2.a() {
                    @Override
                    public void a(e_2 formError) {
                        if (listener != null)
                            listener.onStatusChanged();

                    }
                });
    }

    /**
     * Replaces any previous listener, so only the latest one receives callbacks.
     */
    public void setListener(ConsentListener listener) {
        this.listener = listener;
    }

    /**
     * Requires a loaded form, because consentForm stays null until FormLoadCallback stores one.
     */
    public void showForm(final Activity activity) {
        consentForm.a(
                activity,
                new d.a.b.d.b_2.a() {
                    @Override
                    public void a(e_2 dismissError) {
                        loadForm(activity);
                    }
                });

    }

    public interface ConsentListener {
        void onConsent(boolean isAllowed);

        void onStatusChanged();
    }
}
