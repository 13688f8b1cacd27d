package com.hn2046.wqds_consumer.activity;

import com.hn2046.wqds_consumer.base.BaseActivityImpl;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.module.home.BillListFragment;

/**
 * Supplies BillListFragment as this activity's first fragment, one instance per call.
 */
public class BillActivity extends BaseActivityImpl {

    @Override
    protected BaseFragment getFirstFragment() {
        return new BillListFragment();
    }

}
