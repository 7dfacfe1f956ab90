/*
 * Receives a loaded form for ConsentManager, stores it, notifies the listener, and then acts on
 * the current consent status.
 */
package esso.App.isRoot;

import android.app.Activity;

import d.a.b.d.f;

class FormLoadCallback implements f.b_2 {
    final ConsentManager consentManager;
    final Activity activity;

    FormLoadCallback(ConsentManager consentManager, Activity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.d.b_2 form) {
        // The form is stored before the listener is notified, so the listener's status check
        // already sees it.
        consentManager.consentForm = form;
        if (consentManager.listener != null)
            consentManager.listener.onStatusChanged();
        // Status 2 shows the form, status 3 reports consent
        if (consentManager.consentInformation.c()
                == 2) {
            form.a(
                    activity,
                    new FormShowCallback( this));
        }
        // Statuses other than 2 and 3 produce only the status notification above.
        if (consentManager.consentInformation.c()
                == 3) {
            if (consentManager.listener != null)
                consentManager.listener.onConsent(true);
        }
    }

}
