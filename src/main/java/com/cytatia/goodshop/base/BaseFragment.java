package com.cytatia.goodshop.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout given by setContentViewId, binds the
 * ButterKnife fields, then calls loadData.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity, set when the fragment is attached. */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(setContentViewId(), container, false);
        ButterKnife.bind(this, v);
        loadData();
        return v;
    }

    /**
     * The layout to inflate.
     */
    protected abstract int setContentViewId();

    /**
     * Runs once the view is inflated and bound.
     */
    protected abstract void loadData();
}
