/*
 * Shows a two-tab screen of reasons for commending a class or student, or marking them for
 * improvement, and sends the chosen reason as a comment. onCreate reads the intent extras, asks
 * the presenter for the reason list, and wires a tag row of categories above a three-column grid
 * of reasons. getReasonInfo parses the response into each tab's categories and caches each tab's
 * first-category reasons. Tag clicks and the tab buttons copy a cache into liyouList, the grid's
 * backing list. A grid click either sends a comment or opens the student picker. The comment
 * callbacks report success with an event and a toast, then finish.
 */
package com.bj.buerteacher.reason.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.StudentDetailActivity;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.evaluation.EvaluationBanjiActivity;
import com.bj.buerteacher.evaluation.EvaluationStudentActivity;
import com.bj.buerteacher.reason.adapter.ReasonAdapter2;
import com.bj.buerteacher.reason.model.ReasonInfo;
import com.bj.buerteacher.reason.presenter.ReasonPresenter2;
import com.bj.buerteacher.student.StudentSelectActivity;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.ScreenUtils;
import com.bj.buerteacher.widget.DividerGridItemDecoration;
import com.bj.buerteacher.widget.flowlayout.FlowLayout;
import com.bj.buerteacher.widget.flowlayout.TagAdapter;
import com.bj.buerteacher.widget.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReasonActivity extends BaseActivity implements IViewReason2 {
    @BindView(R.id.tv_cancelComment)
    TextView tvCancelComment;
    @BindView(R.id.bt_jiji)
    TextView btJiji;
    @BindView(R.id.bt_gaijin)
    TextView btGaijin;
    @BindView(R.id.mTagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bt_chakan)
    TextView btChakan;
    /**
     * Released in onDestroy, after super.onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Holds liyouList itself, so the grid changes only when liyouList is cleared, refilled and
     * notified.
     */
    private ReasonAdapter2 reasonAdapter;

    /**
     * Sends the requests, and calls back into this activity's IViewReason2 methods with the raw
     * result strings.
     */
    private ReasonPresenter2 presenter;
    /**
     * Read from preferences key "uId", defaulting to ""; sent as the first argument of every
     * comment request.
     */
    private String teacherPhoneNumber;
    private String reasonType;//代表当前的原因是班级还是学生的原因
    private String id;//代表对象得ID
    /**
     * Sent as the last argument of every comment request. It changes only together with
     * currentTab: bt_jiji sets "1" and tab 0, bt_gaijin sets "2" and tab 1.
     */
    private String currentType = "1";//当前表扬的类型，1代表即刻，2代表待改进
    private int currentTab = 0;//0代表即刻，1代表待改进
    /**
     * The only adapter set on mTagFlowLayout. Both tabs reuse it, because showTags swaps the
     * contents of reasonTypeList.
     */
    private TagAdapter<ReasonInfo.DataBean.DianzanBean> mTagAdapter;
    private LayoutInflater mInflater;
    /**
     * The tag adapter's backing list, so it is cleared and refilled in place, never reassigned.
     */
    private List<ReasonInfo.DataBean.DianzanBean> reasonTypeList = new ArrayList<>();
    /**
     * Refers to the parsed list directly. It stays null until the first response parses, and
     * showTags tolerates that.
     */
    private List<ReasonInfo.DataBean.DianzanBean> dianzanCategories;
    private TagAdapter<ReasonInfo.DataBean.DaigaijinBean> mTagAdapter2;
    private List<ReasonInfo.DataBean.DianzanBean> reasonTypeList2 = new ArrayList<>();
    /**
     * Parsed separately from the raw "daigaijin" JSON as DianzanBean items, so both tabs share one
     * category type and one tag adapter.
     */
    private List<ReasonInfo.DataBean.DianzanBean> gaijinCategories;
    private int fenlei_code = 0;//分类code，即tagflowlayout选中的tag项
    /**
     * Indexed by currentTab. getReasonInfo resets both entries to 0, matching the first-category
     * lists it caches.
     */
    private int[] tagPosition = new int[2];//每个tab最后选中的tag项

    /**
     * The same instance is handed to reasonAdapter, so the list is always cleared and refilled,
     * never replaced.
     */
    private List<ReasonInfo.DataBean.DianzanBean.LiyouBean> liyouList = new ArrayList<>();//原因的list,用于显示当前的原因项目
    private List<ReasonInfo.DataBean.DianzanBean.LiyouBean> dianzanLiyouList = new ArrayList<>();//用于暂时保存即刻的liyou列表
    private List<ReasonInfo.DataBean.DianzanBean.LiyouBean> gaijinLiyouList = new ArrayList<>();//用于暂时保存待改进的liyou列表
    /**
     * Together with reasonType and, for students, selectType, this extra is dereferenced directly
     * with equals, so the caller must supply it.
     */
    private String laiyuan = "";//来源，判断是从哪个页面进过来的，决定是否显示查看按钮
    private String liyouName="";//理由的名字
    private String selectType="";//选中的类型，单选或多选
    /**
     * Used as the count after "+" in the multi-student toast; it stays "" unless the intent or a
     * "reasonfirst" event sets it.
     */
    private String selectedNum="";//选中的个数
    /**
     * Read from the intent and only logged in the multi-select branch; update uses a local
     * variable of the same name instead.
     */
    private String liyoucode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason);
        unbinder = ButterKnife.bind(this);
        // Registers for the "reasonfirst" events handled in update; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //显示虚拟按键时，将导航栏设为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ScreenUtils.isNavigationBarShow(this)) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));
            }
        }
        teacherPhoneNumber = PreferencesUtils.getString(this, "uId", "");
        reasonType = getIntent().getStringExtra("reasontype");
        id = getIntent().getStringExtra("id");
        selectType=getIntent().getStringExtra("selectType");
        laiyuan=getIntent().getStringExtra("laiyuan");
        liyoucode=getIntent().getStringExtra("liyoucode");
        // The field is overwritten only when the extra exists, so the toast shows "" rather than
        // "null" when it is absent.
        if(getIntent().getStringExtra("selectedNum")!=null){
            selectedNum=getIntent().getStringExtra("selectedNum");
        }
        // Created before the requests below, which all go through it.
        presenter = new ReasonPresenter2(this, this);

        // The request key is "0" for a class and "1" for a student; any other reasonType sends no
        // request. The pull-to-refresh handler uses the same mapping.
        if (reasonType.equals("class")) {
            btChakan.setVisibility(View.GONE);
            presenter.getReasonList("0");
        }
        if (reasonType.equals("student")) {
            btChakan.setVisibility(View.VISIBLE);
            presenter.getReasonList("1");
        }

        // This runs after the reasonType checks and overrides their visibility setting, so only
        // the source screen decides whether btChakan shows.
        if(laiyuan.equals("StudentFragment1")||laiyuan.equals("StudentFragment2")||laiyuan.equals("StudentGradeActivity")){
            btChakan.setVisibility(View.VISIBLE);
        }
        else {
            btChakan.setVisibility(View.GONE);
        }

        mInflater = LayoutInflater.from(this);
        // Inflates one tv_subject_tag view per category and labels it with the category name.
        mTagAdapter = new TagAdapter<ReasonInfo.DataBean.DianzanBean>(reasonTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, ReasonInfo.DataBean.DianzanBean dianzanBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_subject_tag,
                        mTagFlowLayout, false);
                tv.setText(dianzanBean.getFenlei_name());
                return tv;
            }
        };

        //tagflowlayout点击的监听事件
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes dianzanCategories or gaijinCategories depending on the tab. Both
                // are null until getReasonInfo has parsed a response.
                mTagAdapter.setSelectedList(position);
                // Remembers the tag chosen on this tab, so bt_jiji or bt_gaijin can highlight it
                // again after a switch.
                tagPosition[currentTab] = position;
                // Refreshes the tab's cache as well as liyouList. Switching tabs and back then
                // restores this category's reasons, not the first category's.
                liyouList.clear();
                if (currentTab == 0) {
                    dianzanLiyouList.clear();
                    dianzanLiyouList.addAll(dianzanCategories.get(position).getLiyou());
                    liyouList.addAll(dianzanLiyouList);
                }
                if (currentTab == 1) {
                    gaijinLiyouList.clear();
                    gaijinLiyouList.addAll(gaijinCategories.get(position).getLiyou());
                    liyouList.addAll(gaijinLiyouList);
                }
                reasonAdapter.notifyDataSetChanged();

                // Returning true consumes the click.
                return true;
            }
        });


        mTagFlowLayout.setAdapter(mTagAdapter);

        //设置原因列表的相关数据
        reasonAdapter = new ReasonAdapter2(R.layout.recycler_item_reason_new, liyouList);
        mRecyclerView.setHasFixedSize(true);
        //采用三列的网格布局
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // Adds grid dividers to the three-column layout.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured before the request, so the success toast can name the reason.
                liyouName = liyouList.get(position).getLiyou();

                // Routing: a class goes to commentClass. A student with "danxuan" goes to
                // commentStudentDan. A student with "duoxuan" goes to commentStudentDuo only when
                // opened from StudentSelectActivity; otherwise the student picker opens. Other
                // selectType values do nothing.
                if (reasonType.equals("class")) {
                    presenter.commentClass(teacherPhoneNumber, liyouList.get(position).getCode(), id, currentType);
                } else if (reasonType.equals("student")) {
                    if(selectType.equals("danxuan")){
                        presenter.commentStudentDan(teacherPhoneNumber,  liyouList.get(position).getCode(), id, currentType);
                    }

                    else if(selectType.equals("duoxuan")){
                        if(laiyuan.equals("StudentSelectActivity")){
                            Log.e("理由code=",liyoucode+"id="+id);
                            presenter.commentStudentDuo(teacherPhoneNumber,  liyouList.get(position).getCode(), id, currentType);
                        }

                        else{
                            // In this branch id is passed on as "classcode", along with the
                            // clicked reason code and ordering "xm". This activity stays open, and
                            // update handles a later "reasonfirst" event.
                            Intent intent =new Intent(ReasonActivity.this,StudentSelectActivity.class);
                            intent.putExtra("classcode",id);
                            intent.putExtra("ordertype","xm");
                            intent.putExtra("liyoucode",liyouList.get(position).getCode());
                            startActivity(intent);
                        }

                    }

                }



            }
        });


        //下拉刷新，重新加载数据
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads with the same key as onCreate; getReasonInfo ends the refresh animation.
                if (reasonType.equals("class")) {
                    presenter.getReasonList("0");
                }
                if (reasonType.equals("student")) {
                    presenter.getReasonList("1");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Unregistering here pairs with the register call in onCreate, so this destroyed activity
        // no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only "reasonfirst" events act; param1 is the reason code, param2
     * the ids and param3 the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("reasonfirst")) {
           String liyoucode = messageEvent.getParam1();
            String ids = messageEvent.getParam2();
            // Stored before the request, so commentStudentDuo's toast can show it; the reason name
            // there is liyouName from the last grid click.
            selectedNum=messageEvent.getParam3();
            // Uses the current tab's currentType, so the comment is sent as commendation or
            // improvement according to the tab now open.
            presenter.commentStudentDuo(teacherPhoneNumber, liyoucode, ids, currentType);
        }
    }

    @OnClick({R.id.bt_back, R.id.bt_gaijin, R.id.bt_jiji, R.id.tv_cancelComment,R.id.bt_chakan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_jiji:
                // currentType and currentTab are set together before anything reads them.
                currentType = "1";
                currentTab = 0;
                // Either tab shows its own categories, highlights the one chosen there last and
                // swaps in that tab's cached list without a request.
                mTagAdapter.setSelectedList(tagPosition[0]);
                showTags(dianzanCategories);
                btJiji.setTextColor(getResources().getColor(R.color.colorPrimary));
                btJiji.setBackgroundResource(R.drawable.shape_corner_reason_tab_left_1);
                btGaijin.setTextColor(Color.WHITE);
                btGaijin.setBackgroundResource(R.drawable.shape_corner_reason_tab_right_2);
                // Restores the cached reasons of the tag last chosen on this tab, with no request.
                liyouList.clear();
                liyouList.addAll(dianzanLiyouList);
                reasonAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_gaijin:
                currentType = "2";
                currentTab = 1;
                // Restores the highlight of the tag last chosen on the improvement tab before
                // showTags redraws the row.
                mTagAdapter.setSelectedList(tagPosition[1]);
                showTags(gaijinCategories);
                btJiji.setTextColor(Color.WHITE);
                btJiji.setBackgroundResource(R.drawable.shape_corner_reason_tab_left_2);
                btGaijin.setTextColor(getResources().getColor(R.color.colorPrimary));
                btGaijin.setBackgroundResource(R.drawable.shape_corner_reason_tab_right_1);
                liyouList.clear();
                liyouList.addAll(gaijinLiyouList);
                reasonAdapter.notifyDataSetChanged();
                break;
            // Opens the class or student evaluation screen with id as "classcode" and
            // "ReasonActivity" as source; this activity is not finished.
            case R.id.tv_cancelComment:
                if(reasonType.equals("student")){
                    Intent intent =new Intent(ReasonActivity.this, EvaluationStudentActivity.class);
                    intent.putExtra("classcode",id);
                    intent.putExtra("laiyuan","ReasonActivity");
                    startActivity(intent);
                }
                else if(reasonType.equals("class")){
                    Intent intent =new Intent(ReasonActivity.this, EvaluationBanjiActivity.class);
                    intent.putExtra("classcode",id);
                    intent.putExtra("laiyuan","ReasonActivity");
                    startActivity(intent);
                }

                break;
            case R.id.bt_chakan:
                    // Only StudID carries data, taken from id; every other detail field is sent as
                    // an empty string.
                    Intent intent =new Intent(ReasonActivity.this, StudentDetailActivity.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("StudID",id);
                    bundle.putString("StudName","");
                    bundle.putString("StudPhoto","");
                    bundle.putString("StudScore","");
                    bundle.putString("StudBadge","");
                    bundle.putString("StudGrade","");
                    bundle.putString("StudPingyu","");
                    intent.putExtras(bundle);
                    startActivity(intent);

                break;
        }
    }

    /**
     * Puts the categories of the tab shown into the tag row; none before the reasons have loaded.
     */
    private void showTags(List<ReasonInfo.DataBean.DianzanBean> categories) {
        // A null list, before the reasons have loaded, leaves the tag row empty; notifyDataChanged
        // redraws the tags either way.
        reasonTypeList.clear();
        if (categories != null) {
            reasonTypeList.addAll(categories);
        }
        mTagAdapter.notifyDataChanged();
    }

    @Override
    public void getReasonInfo(String result) {
        // Any exception from parsing or indexing is caught and ignored, so a bad response leaves
        // the previous lists on screen.
        try {

            // Runs before parsing, so the refresh animation stops even when the rest fails.
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();  //结束下拉刷新
            }

            ReasonInfo reasonInfo = JSON.parseObject(result, new TypeReference<ReasonInfo>() {
            });
            // The row is filled with the commendation categories, and the first is selected,
            // before the current tab is checked; on tab 1 the step below replaces them.
            reasonTypeList.clear();
            reasonTypeList.addAll(reasonInfo.getData().getDianzan());
            if (reasonTypeList.size() > 0) {
                mTagAdapter.setSelectedList(0);//选中tagflowlayout项中的第一个
            }
            mTagAdapter.notifyDataChanged();
            dianzanCategories = reasonInfo.getData().getDianzan();//第一个tagflowlayout的list
            // The "daigaijin" array is read from the raw JSON a second time and parsed as
            // DianzanBean items, not taken from ReasonInfo.
            JSONObject json = JSONObject.parseObject(result);
            String daigaijin = json.getJSONObject("data").getString("daigaijin");
            gaijinCategories = JSON.parseArray(daigaijin, ReasonInfo.DataBean.DianzanBean.class);//第二个tagflowlayout的list
            // After a refresh on the improvement tab, the row shows that tab's categories instead
            // of the commendation ones set above.
            if (currentTab == 1) {
                showTags(gaijinCategories);
            }

            // get(0) needs at least one category per tab. With an empty list it throws, the catch
            // swallows it, and the grid and tagPosition keep their old values.
            dianzanLiyouList.clear();
            dianzanLiyouList.addAll(dianzanCategories.get(0).getLiyou());//临时数组1，用于保存即刻的原因tag
            gaijinLiyouList.clear();
            gaijinLiyouList.addAll(gaijinCategories.get(0).getLiyou());//临时数组2，保存待改进的
            // Both tabs point back to their first category, matching the caches just filled.
            tagPosition = new int[2];
            liyouList.clear();
            if (currentTab == 0) {
                liyouList.addAll(dianzanLiyouList);
            } else if (currentTab == 1) {
                liyouList.addAll(gaijinLiyouList);
            }

            // Redraws the grid with the open tab's first-category reasons.
            reasonAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    @Override
    public void commentClass(String result) {
        // Only "1" counts as success: a "commentsuccess" event is posted, a centred toast shows
        // the reason with "+1", and the activity finishes. Any other result does nothing, and the
        // screen stays open.
        if (result.equals("1")) {
            EventBus.getDefault().post(new MessageEvent("commentsuccess"));
            Toast toast = Toast.makeText(this, liyouName+"  +1", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
        }
    }

    @Override
    public void commentStudentDan(String result) {
        // Same success handling as commentClass, for a single student.
        if (result.equals("1")) {
            EventBus.getDefault().post(new MessageEvent("commentsuccess"));
            Toast toast = Toast.makeText(this, liyouName+"  +1", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
        }
    }

    @Override
    public void commentStudentDuo(String result) {
        // The count after "+" is selectedNum, not 1. For example, with selectedNum "3" the toast
        // reads the reason name followed by "  +3". With selectedNum "" it ends in "+".
        if (result.equals("1")) {
            EventBus.getDefault().post(new MessageEvent("commentsuccess"));
            Toast toast = Toast.makeText(this, liyouName+"  +"+selectedNum, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
        }
    }


}
