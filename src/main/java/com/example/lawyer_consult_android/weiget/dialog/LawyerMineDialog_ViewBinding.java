/*
 * Wires LawyerMineDialog's views by id. It stores the image view in the dialog's ivDialogType
 * field and sends clicks on iv_dialog_type and iv_close to onViewClicked. The click listeners
 * filter out rapid repeated taps. unbind() undoes every step once and throws if it is called a
 * second time.
 */
package com.example.lawyer_consult_android.weiget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;

public class LawyerMineDialog_ViewBinding implements Unbinder {
    private LawyerMineDialog target;
    private View ivDialogTypeView;
    private View ivCloseView;

    @UiThread
    public LawyerMineDialog_ViewBinding(LawyerMineDialog dialog) {
        // Searches the dialog's decor view, so the content layout must already be set when this
        // runs.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public LawyerMineDialog_ViewBinding(final LawyerMineDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming the field and method, if source has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.iv_dialog_type, "field 'ivDialogType' and method 'onViewClicked'");
        target.ivDialogType = Utils.castView(view, R.id.iv_dialog_type, "field 'ivDialogType'", ImageView.class);
        ivDialogTypeView = view;
        // Each listener captures target, so the dialog stays reachable from the view until unbind
        // clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // Kept only so that unbind can detach the close icon's listener; the dialog holds no field
        // for this view.
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LawyerMineDialog target = this.target;
        // The null check makes a second unbind fail loudly rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDialogType = null;

        // Removing the listeners drops the views' references to the dialog. The fields are then
        // nulled so this binding keeps no views either.
        ivDialogTypeView.setOnClickListener(null);
        ivDialogTypeView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
