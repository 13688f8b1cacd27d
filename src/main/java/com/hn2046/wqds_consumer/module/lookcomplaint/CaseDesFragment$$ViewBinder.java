package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class CaseDesFragment$$ViewBinder<T extends CaseDesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
        target.mBack = (LinearLayout) finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tv_papers, "field 'mPapers'");
        target.mPapers = (TextView) finder.castView(view, R.id.tv_papers, "field 'mPapers'");
        view = finder.findRequiredView(source, R.id.tv_protectbook, "field 'mProtectBook'");
        target.mProtectBook = (TextView) finder.castView(view, R.id.tv_protectbook, "field 'mProtectBook'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'mList'");
        target.mList = (ListView) finder.castView(view, R.id.lv_list, "field 'mList'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mPapers = null;
        target.mProtectBook = null;
        target.mList = null;
    }
}
