/*
 * After a shown form is dismissed, loads it again through the manager for the same activity, which
 * restarts the load and the status check.
 */
package esso.App.isRoot;

import d.a.b.d.e_2;

class FormShowCallback implements d.a.b.d.b_2.a {
    final FormLoadCallback loadCallback;

    FormShowCallback(FormLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a(e_2 dismissError) {
        loadCallback.consentManager.loadForm(loadCallback.activity);
    }
}
