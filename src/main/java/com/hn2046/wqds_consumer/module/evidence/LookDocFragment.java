/*
 * Evidence-papers list for one case. It posts the caseId from the host activity's intent to
 * CASE_DOC_URL and reads the answer's data as a list of server-relative picture paths. Each path
 * is shown with a numbered title and a thumbnail. A tap opens PictureActivity with the full
 * address and isUrl set to true.
 */
package com.hn2046.wqds_consumer.module.evidence;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.PictureActivity;
import com.hn2046.wqds_consumer.base.BaseListFragment;
import com.hn2046.wqds_consumer.bean.DocPicUrl;
import com.hn2046.wqds_consumer.constant.Constants;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 证据文书: the pictures of a case's papers; a tap shows one large.
 */
public class LookDocFragment extends BaseListFragment<String> {

    @Override
    protected String getTitle() {
        return "证据文书";
    }

    @Override
    protected String getUrl() {
        return Constants.URL.CASE_DOC_URL;
    }

    @Override
    protected Map<String, String> getParams() {
        // The caseId must come in the host activity's intent; singletonMap does not reject a null
        // value.
        return Collections.singletonMap("caseId", getActivity().getIntent().getStringExtra("caseId"));
    }

    @Override
    protected List<String> parse(String response) {
        return new Gson().fromJson(response, DocPicUrl.class).data;
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_info;
    }

    @Override
    protected void bindRow(View row, String path, int position) {
        ((TextView) row.findViewById(R.id.tv_title)).setText("文书 " + (position + 1));
        // The path is appended to BASEURL as it is, so a path of "/p/1.jpg" loads BASEURL +
        // "/p/1.jpg".
        Picasso.with(mActivity).load(Constants.URL.BASEURL + path).into((ImageView) row.findViewById(R.id.iv_image));
    }

    @Override
    protected void onItemClick(String path) {
        Intent intent = new Intent(mActivity, PictureActivity.class);
        intent.putExtra("fileName", Constants.URL.BASEURL + path);
        intent.putExtra("isUrl", true);
        startActivity(intent);
    }
}
