/*
 * Base for activities that show a stack of fragments in R.id.fl_container. The subclass's first
 * fragment is added on a fresh start, later screens are pushed with addFragment, and back pops
 * them until one remains, after which the activity finishes. The public params map and strings are
 * shared scratch space that the fragments of one flow read and write through their mActivity.
 */
package com.hn2046.wqds_consumer.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hn2046.wqds_consumer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts one stack of BaseFragments in one container. The public fields carry values from one
 * fragment of a flow to the next.
 */
public abstract class BaseActivityImpl extends AppCompatActivity {

    public Map<String, String> params = new HashMap<>();
    public String mobile;
    public String captcha;
    public String mobileNumber;
    public String mobilecode;

    protected abstract BaseFragment getFirstFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // A restored activity gets its fragments back from the fragment manager, so adding the
        // first one again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(getFirstFragment());
        }
    }

    public void addFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void removeFragment() {
        // With one entry left, popping would leave an empty container, so the activity closes
        // instead. For example, a count of 2 pops back to the first screen, and a count of 1
        // finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        removeFragment();
    }
}
