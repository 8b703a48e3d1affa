/*
 * Shows a class's students on two tabs, one in name order and one in ranking order, and opens the
 * student selection screen for the order on show. The class code, order type and class name come
 * from the launching intent. The order type picks the starting tab, and the tab listener rewrites
 * it on each tab selection. The bottom button passes the class code and the current order type on,
 * with an empty liyoucode.
 */
package com.bj.buerteacher.student;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.student.fragment.StudentFragment1;
import com.bj.buerteacher.student.fragment.StudentFragment2;
import com.bj.buerteacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentAllActivity extends BaseActivity{


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bt_back)
    RelativeLayout btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Unbinder unbinder;

    /**
     * These are parallel lists: the page at index i of fragmentList gets the tab label at index i
     * of titleList, so both need the same number of entries in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * These are read once from the intent in onCreate; only ordertype changes later, through the
     * tab listener.
     */
    private String classcode;
    private String ordertype;
    private String classname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_all2);
        // Binding has to come first, because initTitleBar and initViews use the bound view fields.
        unbinder = ButterKnife.bind(this);

        //处理NavigationBar有无的问题
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&ScreenUtils.isNavigationBarShow(this)){
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,android.R.color.black));
        }

        classcode = getIntent().getStringExtra("classcode");
        ordertype = getIntent().getStringExtra("ordertype");
        classname = getIntent().getStringExtra("classname");

        // initTitleBar shows classname, so the extras must be read before it runs.
        initTitleBar();

        initViews();

        // This runs after initViews, so the pager already has its adapter and the tab listener is
        // registered. Choosing page 1 also selects tab 1, whose listener sets ordertype to "qt"
        // again. Any value other than "xm" or "qt" leaves page 0 on show, and ordertype keeps the
        // incoming value until a tab is selected.
        if (ordertype.equals("xm")){
            viewPager.setCurrentItem(0);
        }else if (ordertype.equals("qt")){
            viewPager.setCurrentItem(1);
        }

    }

    private void initViews() {

        titleList.add("姓名顺序");
        titleList.add("排名顺序");

        fragmentList.add(new StudentFragment1());
        fragmentList.add(new StudentFragment2());

        // getItem hands back the fragments built above, by position, instead of creating new ones.
        // getCount comes from fragmentList, so a page added there also needs a title in titleList.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });

        // This creates one tab per adapter page, labelled by getPageTitle, and keeps the tab and
        // page selection in step.
        tabLayout.setupWithViewPager(viewPager);

        // Keeps ordertype matching the visible tab, so the bottom button sends the order the user
        // is looking at: position 0 is "xm" and position 1 is "qt".
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0){
                    ordertype = "xm";
                }else if (tab.getPosition() == 1){
                    ordertype = "qt";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initTitleBar() {
        btBack.setVisibility(View.VISIBLE);
        tvTitle.setText(classname);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the bindings made in onCreate; the bound view fields must not be used
        // after it.
        unbinder.unbind();
    }


    @OnClick({R.id.bt_back, R.id.bt_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_bottom:
                Intent intent = new Intent(this, StudentSelectActivity.class);
                intent.putExtra("classcode",classcode);
                intent.putExtra("ordertype",ordertype);
                // An empty liyoucode makes StudentSelectActivity open ReasonActivity itself
                // instead of posting the selection back.
                intent.putExtra("liyoucode","");
                startActivity(intent);
                break;
        }
    }


}
