/*
 * Copies the "caseId" intent extra into a public field, which is null when the extra is absent,
 * then supplies CaseDesFragment as the first fragment.
 */
package com.hn2046.wqds_consumer.activity;

import com.hn2046.wqds_consumer.base.BaseActivityImpl;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.module.lookcomplaint.CaseDesFragment;

public class LookCaseActivity extends BaseActivityImpl {

    public String caseId;

    @Override
    protected BaseFragment getFirstFragment() {
        caseId = getIntent().getStringExtra("caseId");
        return new CaseDesFragment();
    }
}
