package com.hn2046.wqds_consumer.module.info;

/**
 * 案例: the server's case examples, listed and opened like the info articles.
 */
public class CustomExampleFragment extends CustonInfoFragment {

    @Override
    protected String getCategory() {
        return "example";
    }

    @Override
    protected String getTitle() {
        return "案例";
    }
}
