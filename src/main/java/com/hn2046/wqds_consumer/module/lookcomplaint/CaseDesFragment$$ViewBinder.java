/*
 * Looks up the two link views of CaseDesFragment, mPapers and mProtectBook, by id in the bound
 * source and stores them on the fragment, after the parent binder has done its own binding. unbind
 * clears the same two fields after the parent's own clearing.
 */
package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseListFragment$$ViewBinder;

public class CaseDesFragment$$ViewBinder<T extends CaseDesFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields it covers are set before these two are added.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_papers, "field 'mPapers'");
    target.mPapers = finder.castView(view, R.id.tv_papers, "field 'mPapers'");
    view = finder.findRequiredView(source, R.id.tv_protectbook, "field 'mProtectBook'");
    target.mProtectBook = finder.castView(view, R.id.tv_protectbook, "field 'mProtectBook'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mPapers = null;
    target.mProtectBook = null;
  }
}
