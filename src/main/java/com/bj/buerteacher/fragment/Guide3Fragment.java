/*
 * Shows the last guide page; its enter button stores guideShown as "1" and then switches the
 * hosting activity to tab 0.
 */
package com.bj.buerteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bj.buerteacher.R;
import com.bj.buerteacher.utils.PreferencesUtils;

/**
 * The guide of the first start. Entering records that it was seen and asks the activity for the
 * first tab.
 */
public class Guide3Fragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to container itself.
        View view = inflater.inflate(R.layout.fragment_guide3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_enter)
    public void onClickEnter() {
        // Written before the tab change; the hosting activity must implement
        // ChangeBottomTabListener, or the cast below throws ClassCastException.
        PreferencesUtils.putString(getActivity(), "guideShown", "1");
        ((ChangeBottomTabListener) getActivity()).onTabChange(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views go away before the fragment does, so the bindings are released here.
        unbinder.unbind();
    }
}
