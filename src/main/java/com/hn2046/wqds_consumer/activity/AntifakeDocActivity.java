package com.hn2046.wqds_consumer.activity;

import com.hn2046.wqds_consumer.base.BaseActivityImpl;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.module.home.InfoPageFragment;

/**
 * Supplies InfoPageFragment, the page for the "url" extra, as the first fragment, the same one
 * ProtectbookActivity uses.
 */
public class AntifakeDocActivity extends BaseActivityImpl {

    @Override
    protected BaseFragment getFirstFragment() {
        return new InfoPageFragment();
    }
}
