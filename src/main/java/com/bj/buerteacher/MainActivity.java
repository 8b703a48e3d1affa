package com.bj.buerteacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.buerteacher.fragment.ChangeBottomTabListener;
import com.bj.buerteacher.fragment.Guide3Fragment;
import com.bj.buerteacher.fragment.HomeFragment;
import com.bj.buerteacher.fragment.RatingFragment;
import com.bj.buerteacher.fragment.UserFragment;
import com.bj.buerteacher.utils.PreferencesUtils;

import java.util.List;

/**
 * The start: the bottom tabs Home, Rating and Me. On the first start the guide shows instead, until
 * its enter button is tapped.
 */
public class MainActivity extends BaseActivity implements ChangeBottomTabListener {
    @BindView(R.id.layout_tabs)
    LinearLayout layoutTabs;
    @BindViews({R.id.tv_tab_home, R.id.tv_tab_rating, R.id.tv_tab_user})
    List<TextView> tabViews;

    /**
     * Tab fragments are added once and then only shown or hidden, so each keeps its list and its
     * EventBus registration.
     */
    private Fragment[] fragments = new Fragment[3];
    private Guide3Fragment guideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Recreated (for example on rotation): the fragment manager has brought back the
            // fragments it held, so they are taken back by their tags, not added again.
            guideFragment = (Guide3Fragment) getSupportFragmentManager().findFragmentByTag("guide");
            int shown = 0;
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null && !fragments[i].isHidden()) {
                    shown = i;
                }
            }
            if (guideFragment != null) {
                layoutTabs.setVisibility(View.GONE);
            } else {
                onTabChange(shown);
            }
        } else if (PreferencesUtils.getString(this, "guideShown", "").equals("1")) {
            onTabChange(0);
        } else {
            layoutTabs.setVisibility(View.GONE);
            guideFragment = new Guide3Fragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, guideFragment, "guide").commit();
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_rating, R.id.tv_tab_user})
    public void onClick(View view) {
        onTabChange(tabViews.indexOf(view));
    }

    @Override
    public void onTabChange(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (guideFragment != null) {
            transaction.remove(guideFragment);
            guideFragment = null;
            layoutTabs.setVisibility(View.VISIBLE);
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new RatingFragment() : new UserFragment();
            transaction.add(R.id.fl_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
        }
    }
}
