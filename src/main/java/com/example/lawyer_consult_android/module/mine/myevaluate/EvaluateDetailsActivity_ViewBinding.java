/*
 * Connects EvaluateDetailsActivity's view fields to the views in its layout, and later disconnects
 * them. The constructor looks up each id under a root view and casts it to the field's type, and
 * unbind sets the same fields to null. unbind works once per instance, and a second call throws.
 */
package com.example.lawyer_consult_android.module.mine.myevaluate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, and set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EvaluateDetailsActivity target;

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the quoted text names the
    // field in that error.
    target.civLawyerShow = Utils.findRequiredViewAsType(source, R.id.civ_lawyer_show, "field 'civLawyerShow'", CircleImageView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvMedi = Utils.findRequiredViewAsType(source, R.id.tv_medi, "field 'tvMedi'", TextView.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.tvEvaluateTxt = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_txt, "field 'tvEvaluateTxt'", TextView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PublicTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailsActivity target = this.target;
    // Stops a second unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views in the same order they were bound.
    target.civLawyerShow = null;
    target.tvLawyerName = null;
    target.tvGood = null;
    target.tvMedi = null;
    target.tvBad = null;
    target.tvEvaluateTxt = null;
    target.tvEvaluateTime = null;
    target.title = null;
  }
}
