/*
 * Finds the selector's three wheels and two buttons by id in the inflated layout and assigns them
 * to its protected fields, which is why those fields are not private; unbind sets them back to
 * null. Each lookup is required, so a missing id makes binding fail, and the quoted text names the
 * field in that error.
 */
package com.hn2046.wqds_consumer.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.widget.WheelView;

public class ThreeLevelSelector$$ViewBinder<T extends com.hn2046.wqds_consumer.view.ThreeLevelSelector> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_one, "field 'one'");
    target.one = finder.castView(view, R.id.id_one, "field 'one'");
    view = finder.findRequiredView(source, R.id.id_two, "field 'two'");
    target.two = finder.castView(view, R.id.id_two, "field 'two'");
    view = finder.findRequiredView(source, R.id.id_three, "field 'three'");
    target.three = finder.castView(view, R.id.id_three, "field 'three'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.btn_confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.btn_cancel, "field 'cancel'");
  }

  /**
   * After unbind the selector's view fields are null, so its wheel and click handlers must not run
   * again.
   */
  @Override public void unbind(T target) {
    target.one = null;
    target.two = null;
    target.three = null;
    target.confirm = null;
    target.cancel = null;
  }
}
