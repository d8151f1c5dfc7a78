package com.ixrefen.weather365.view;

import com.ixrefen.weather365.BaseFragment;

/**
 * A pager page that loads its data once, when it first becomes visible.
 */
public class LazyFragment extends BaseFragment {
    private boolean loaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (!loaded && isResumed() && getUserVisibleHint()) {
            loaded = true;
            loadData();
        }
    }

    protected void loadData() {
    }
}
