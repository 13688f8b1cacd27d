/*
 * Shows the process steps of one case as a list, with two links above it: one to the case's papers
 * and one to its protect book page. The case id comes from the hosting activity, which must be a
 * LookCaseActivity, because initView and getParams both cast mActivity to it. The overrides hand
 * BaseListFragment the request URL, the single caseId parameter, the parsing of the reply into
 * steps, and the row layout and binding.
 */
package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.LookCaseActivity;
import com.hn2046.wqds_consumer.activity.LookDocActivity;
import com.hn2046.wqds_consumer.activity.ProtectbookActivity;
import com.hn2046.wqds_consumer.base.BaseListFragment;
import com.hn2046.wqds_consumer.bean.CaseProcessBean;
import com.hn2046.wqds_consumer.constant.Constants;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 投诉详情: the steps of the activity's case, with links to its papers and its protect book.
 */
public class CaseDesFragment extends BaseListFragment<CaseProcessBean.Data.DetailList> {

    @Bind(R.id.tv_papers)
    protected TextView mPapers;
    @Bind(R.id.tv_protectbook)
    protected TextView mProtectBook;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_des;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Read once here. Both click handlers capture this final copy, so a later change to the
        // activity's caseId does not reach them.
        final String caseId = ((LookCaseActivity) mActivity).caseId;
        mPapers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, LookDocActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });
        mProtectBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ProtectbookActivity.class);
                // The protect book is given as a relative page path with the case id as its query.
                // For example, caseId 42 gives /f/protectbook.html?caseId=42.
                intent.putExtra("url", "/f/protectbook.html?caseId=" + caseId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected String getTitle() {
        return "投诉详情";
    }

    @Override
    protected String getUrl() {
        return Constants.URL.CASE_PROCESS_URL;
    }

    @Override
    protected Map<String, String> getParams() {
        // The request carries exactly one parameter, caseId. The map from Collections.singletonMap
        // is immutable, so nothing can be added to it later.
        return Collections.singletonMap("caseId", ((LookCaseActivity) mActivity).caseId);
    }

    @Override
    protected List<CaseProcessBean.Data.DetailList> parse(String response) {
        // The whole reply is parsed as a CaseProcessBean, and only its data.detailList becomes the
        // rows.
        return new Gson().fromJson(response, CaseProcessBean.class).data.detailList;
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_message;
    }

    @Override
    protected void bindRow(View row, CaseProcessBean.Data.DetailList data, int position) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(data.processContent);
        ((TextView) row.findViewById(R.id.tv_state)).setText(data.submitBy);
        ((TextView) row.findViewById(R.id.tv_type)).setText(data.comment);
        ((TextView) row.findViewById(R.id.tv_date)).setText(data.submitDate);
    }

    @Override
    protected void onItemClick(CaseProcessBean.Data.DetailList item) {
    }
}
