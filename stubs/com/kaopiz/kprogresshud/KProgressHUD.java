// Stand-in for com.kaopiz:kprogresshud (not served): the "Please wait" progress dialog, with the members the app calls,
// shown as a framework ProgressDialog.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE }

    private ProgressDialog progressDialog;
    private float dimAmount;

    public KProgressHUD(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
    }

    /**
     * Style, animation speed and auto-dismiss are ignored here; the library draws its own spinning
     * HUD, not a framework ProgressDialog.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        progressDialog.setMessage(label);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        progressDialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setAutoDismiss(boolean autoDismiss) {
        return this;
    }

    public KProgressHUD show() {
        progressDialog.show();
        progressDialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public boolean isShowing() {
        return progressDialog.isShowing();
    }

    public void dismiss() {
        progressDialog.dismiss();
    }
}
