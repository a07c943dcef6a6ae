/*
 * Inflates frag_good_list and does nothing on init or lazy load, so the page shows only its static
 * layout.
 */
package com.weltario.jita.frag;

import android.os.Bundle;

import com.weltario.jita.R;
import com.weltario.lib.fragment.BaseFragment;

/**
 * 好物页
 */
public class GoodListFragment extends BaseFragment {

    @Override
    protected int getChildViewLayoutRes() {
        return R.layout.frag_good_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
    }
}
