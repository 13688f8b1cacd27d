/*
 * Article list for one category. getParams sends getCategory() to INFO_LIST_URL, parse takes
 * data.list from the answer, and each row shows the title, update date, hit count and a thumbnail.
 * A subclass such as CustomExampleFragment overrides the category and title to reuse the screen
 * for another kind of article. A tap hands the item's url to InfoPageActivity.
 */
package com.hn2046.wqds_consumer.module.info;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.InfoPageActivity;
import com.hn2046.wqds_consumer.base.BaseListFragment;
import com.hn2046.wqds_consumer.bean.InfoList;
import com.hn2046.wqds_consumer.constant.Constants;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 资讯: the server's info articles; a tap opens the article's page.
 */
public class CustonInfoFragment extends BaseListFragment<InfoList.Data.List> {

    /**
     * The category of articles this list shows.
     */
    protected String getCategory() {
        // Default category. getParams calls this through any override, so a subclass's value is
        // what gets sent.
        return "info";
    }

    @Override
    protected String getTitle() {
        return "资讯";
    }

    @Override
    protected String getUrl() {
        return Constants.URL.INFO_LIST_URL;
    }

    @Override
    protected Map<String, String> getParams() {
        return Collections.singletonMap("category", getCategory());
    }

    @Override
    protected List<InfoList.Data.List> parse(String response) {
        return new Gson().fromJson(response, InfoList.class).data.list;
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_info;
    }

    @Override
    protected void bindRow(View row, InfoList.Data.List data, int position) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(data.title);
        ((TextView) row.findViewById(R.id.tv_date)).setText(data.updateDate);
        ((TextView) row.findViewById(R.id.tv_hits)).setText("阅读 " + data.hits);
        // The image path is appended to BASEURL, and a failed load shows home_photo in the row.
        Picasso.with(mActivity).load(Constants.URL.BASEURL + data.image).error(R.drawable.home_photo)
                .into((ImageView) row.findViewById(R.id.iv_image));
    }

    @Override
    protected void onItemClick(InfoList.Data.List item) {
        Intent intent = new Intent(mActivity, InfoPageActivity.class);
        // The article opens by the url the server gave, not by an id.
        intent.putExtra("url", item.url);
        startActivity(intent);
    }
}
