/*
 * Lists the user's complaint cases from the case list URL, parsing each reply as a CaseListBean
 * and drawing each case in the shared message row. A tapped case opens LookCaseActivity with that
 * case's id.
 */
package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.LookCaseActivity;
import com.hn2046.wqds_consumer.base.BaseListFragment;
import com.hn2046.wqds_consumer.bean.CaseListBean;
import com.hn2046.wqds_consumer.constant.Constants;

import java.util.List;

/**
 * 我的投诉: the user's cases; a tap opens the case.
 */
public class ComplaintListFragment extends BaseListFragment<CaseListBean.DataEntity.ListEntity> {

    @Override
    protected String getTitle() {
        return "我的投诉";
    }

    @Override
    protected String getUrl() {
        return Constants.URL.CASE_LIST_URL;
    }

    @Override
    protected List<CaseListBean.DataEntity.ListEntity> parse(String response) {
        // Only data.list of the reply becomes the rows.
        return new Gson().fromJson(response, CaseListBean.class).data.list;
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_message;
    }

    @Override
    protected void bindRow(View row, CaseListBean.DataEntity.ListEntity data, int position) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(data.name);
        ((TextView) row.findViewById(R.id.tv_state)).setText(data.stateText);
        ((TextView) row.findViewById(R.id.tv_type)).setText(data.caseCode);
        ((TextView) row.findViewById(R.id.tv_date)).setText(data.updateDate);
    }

    @Override
    protected void onItemClick(CaseListBean.DataEntity.ListEntity item) {
        Intent intent = new Intent(mActivity, LookCaseActivity.class);
        // The case id travels under the extra key caseId, the same key the case detail links use
        // when they open LookDocActivity.
        intent.putExtra("caseId", item.id);
        startActivity(intent);
    }
}
