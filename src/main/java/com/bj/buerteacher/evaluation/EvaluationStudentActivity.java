/*
 * Shows a student-evaluation list with a row of filter tags, one per evaluation type, fetching
 * both through the presenter and parsing the JSON replies it hands back. The "laiyuan" extra
 * chooses between the all-evaluations requests and the class-scoped requests. A checked checkbox
 * switches refresh and paging to the "my" requests for the class. Tag taps, checkbox toggles and
 * pull-to-refresh all funnel into onRefresh, which resets currentPage to 0, while load-more only
 * advances the page. Replies land in getEvaluationType, getEvaluationInfo and cancelEvaluation,
 * which rewrite the shared lists and notify the adapters.
 */
package com.bj.buerteacher.evaluation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.StudentDetailActivity;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.evaluation.adapter.EvaluationStudentAdapter;
import com.bj.buerteacher.evaluation.adapter.TypeAdapter;
import com.bj.buerteacher.evaluation.model.EvaluationStudent;
import com.bj.buerteacher.evaluation.model.EvaluationType;
import com.bj.buerteacher.evaluation.presenter.EvaluationStudentPresenter;
import com.bj.buerteacher.evaluation.view.IViewStudentEvaluation;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.ScreenUtils;
import com.bj.buerteacher.widget.CustomPopDialog;
import com.bj.buerteacher.widget.flowlayout.FlowLayout;
import com.bj.buerteacher.widget.flowlayout.TagAdapter;
import com.bj.buerteacher.widget.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results as raw JSON strings through the IViewStudentEvaluation callbacks; a
 * "ret" of "1" counts as success in all three.
 */
public class EvaluationStudentActivity extends BaseActivity implements IViewStudentEvaluation {

    @BindView(R.id.header_img_back)
    ImageView headerImgBack;
    @BindView(R.id.header_ll_left)
    LinearLayout headerLlLeft;
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.mTagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Backs mTagAdapter by reference, so it is cleared and refilled in place and then followed by
     * a notify call.
     */
    private List<EvaluationType.DataBean> typeList = new ArrayList<>();
    private TagAdapter<EvaluationType.DataBean> mTagAdapter;
    private TypeAdapter typeAdapter;
    /**
     * Type filter sent with every info request: "0" on the first load, then the liyou_id of the
     * last tapped tag; a checkbox toggle keeps it.
     */
    private String typeID = "0";
    /**
     * The same list instance is handed to evaluationAdapter, so every change here must be followed
     * by a notify call on that adapter.
     */
    private List<EvaluationStudent.DataBean> evaluationList = new ArrayList<>();
    private EvaluationStudentAdapter evaluationAdapter;
    /**
     * Zero-based page index; when it is 0, the next info reply replaces the list instead of
     * appending to it.
     */
    private int currentPage = 0;
    private EvaluationStudentPresenter presenter;
    private String classcode;
    private String laiyuan;
    private String userPhoneNumber;
    private LayoutInflater mInflater;
    private Unbinder unbinder;
    /**
     * Row of the last delete tap in the list, read when the delete reply arrives.
     */
    private int pos = 0;
    /**
     * Index of the selected tag, reused when the type list reloads and no tag matches typeID.
     */
    private int typePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        unbinder = ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //虚拟键盘的背景颜色
            if (ScreenUtils.isNavigationBarShow(this)) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));
            }
        }
        classcode = getIntent().getStringExtra("classcode");
        laiyuan = getIntent().getStringExtra("laiyuan");
        userPhoneNumber = PreferencesUtils.getString(this, "uId", "");
        Log.e("classcode==", classcode);
        // Both init calls rely on laiyuan already being read; the presenter is created afterwards,
        // which works because the listeners only read it when they fire.
        initTitleBar();
        initViews();
        presenter = new EvaluationStudentPresenter(this, this);
        // Only the exact value "HomeFragmentTab" selects the all-evaluations pair; any other value
        // loads class-scoped types and page 0 for classcode.
        if (laiyuan.equals("HomeFragmentTab")) {
            presenter.getAllEvaluationType(userPhoneNumber);
            presenter.getAllEvaluationInfo(userPhoneNumber, typeID, currentPage);
        } else {
            presenter.getClassEvaluationType(userPhoneNumber, classcode);
            presenter.getClassEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
        }
    }

    private void initTitleBar() {
        headerLlLeft.setVisibility(View.VISIBLE);
        headerImgBack.setVisibility(View.VISIBLE);
        headerTvTitle.setVisibility(View.VISIBLE);
        headerTvTitle.setText("学生评价");
        // Hiding the checkbox on the home-tab path leaves the "my" requests reachable only from
        // the class view.
        if (laiyuan.equals("HomeFragmentTab")) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        mInflater = LayoutInflater.from(EvaluationStudentActivity.this);
        mTagAdapter = new TagAdapter<EvaluationType.DataBean>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, EvaluationType.DataBean dataBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_subject_tag,
                        mTagFlowLayout, false);
                // Each tag shows the type name and its count separated by a space, e.g. a name
                // with count 3 reads "name 3".
                tv.setText(dataBean.getLiyou_name() + " " + dataBean.getLiyou_num());
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Selects the tag, switches the filter and resets paging; autoRefresh then runs
                // onRefresh, which refetches types and page 0 for the new typeID.
                typePosition = position;
                mTagAdapter.setSelectedList(position);
                typeID = typeList.get(position).getLiyou_id();
                currentPage = 0;
                mSmartRefreshLayout.autoRefresh();
                return true;
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluationAdapter = new EvaluationStudentAdapter(R.layout.recycler_item_evaluation, evaluationList);
        evaluationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up before the switch so both the delete and the avatar
                // branches use the same bean.
                final EvaluationStudent.DataBean bean = evaluationList.get(position);
                switch (view.getId()) {
                    case R.id.bt_delete:
                        // Remembered so cancelEvaluation can remove this row once the server
                        // confirms.
                        pos = position;
                        showMyDialog(bean);
                        break;
                    case R.id.sv_img:
                        // Only StudID carries data; the other extras are sent as empty strings.
                        Intent intent1 = new Intent(EvaluationStudentActivity.this, StudentDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("StudID", bean.getStudent_pid());
                        bundle1.putString("StudName", "");
                        bundle1.putString("StudPhoto", "");
                        bundle1.putString("StudScore", "");
                        bundle1.putString("StudBadge", "");
                        bundle1.putString("StudGrade", "");
                        bundle1.putString("StudPingyu", "");
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(evaluationAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The checkbox wins over laiyuan, so a checked box on a class view loads the "my"
                // types and page 0.
                currentPage = 0;
                if (checkBox.isChecked()) {
                    presenter.getMyEvaluationType(userPhoneNumber, classcode);
                    presenter.getMyEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                } else if (laiyuan.equals("HomeFragmentTab")) {
                    presenter.getAllEvaluationType(userPhoneNumber);
                    presenter.getAllEvaluationInfo(userPhoneNumber, typeID, currentPage);
                } else {
                    presenter.getClassEvaluationType(userPhoneNumber, classcode);
                    presenter.getClassEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and only the info list is fetched; the
                // tag counts are left as they are.
                currentPage++;
                if (checkBox.isChecked()) {
                    presenter.getMyEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                } else if (laiyuan.equals("HomeFragmentTab")) {
                    presenter.getAllEvaluationInfo(userPhoneNumber, typeID, currentPage);
                } else {
                    presenter.getClassEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle, on or off, refreshes, and onRefresh reads the new checked state to
                // pick the request pair.
                mSmartRefreshLayout.autoRefresh();
            }
        });
    }

    private void showMyDialog(final EvaluationStudent.DataBean bean) {
        final CustomPopDialog dialog = new CustomPopDialog.Builder(this)
                .create(R.layout.dialog_publish_cancel, 0.7);
        // Together with setCancelable(false), the dialog can be closed only through its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContent = dialog.findViewById(R.id.title_text);
        tvContent.setText("确认要删除这条评价吗？");
        dialog.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog closes before the request is sent; the list changes only later, when
                // cancelEvaluation reports success.
                presenter.cancelEvaluation(bean.getDongtai_id(), bean.getDianzan_type(), bean.getStudent_pid(), bean.getClass_code(), bean.getDianzan_code());
            }
        });
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings, then lets the presenter release what it holds.
        unbinder.unbind();
        presenter.onDestory();
    }

    @OnClick(R.id.header_ll_left)
    public void onClick() {
        finish();
    }

    @Override
    public void getEvaluationType(String result) {
        EvaluationType evaluationType = JSON.parseObject(result, new TypeReference<EvaluationType>() {
        });
        // On a reply that is not "1", the tags stay as they were, but the title layout is still
        // shown below.
        if (evaluationType.getRet().equals("1")) {
            typeList.clear();
            typeList.addAll(evaluationType.getData());
            if (typeList.size() > 0) {
                // Reapplies the selection to the tag of the type shown before notifying.
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getLiyou_id().equals(typeID)) {
                        typePosition = i;
                    }
                }
                // The selection is set before notifyDataChanged so the rebuilt tags draw with it
                // applied.
                mTagAdapter.setSelectedList(typePosition);
            }
            mTagAdapter.notifyDataChanged();
        }
        layoutTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void getEvaluationInfo(String result) {
        // Stops whichever indicator is running before parsing, so a failed reply still ends the
        // spinner.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
        // Set on every reply, so the empty layout appears whenever the list ends up with no rows.
        evaluationAdapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        EvaluationStudent evaluation = JSON.parseObject(result, new TypeReference<EvaluationStudent>() {
        });
        if (evaluation.getRet().equals("1")) {
            // A refresh with 10 rows replaces the list with those 10; a load-more reply for page 1
            // with 10 more appends them, giving 20.
            if (currentPage == 0) {
                evaluationList.clear();
            }
            evaluationList.addAll(evaluation.getData());
            evaluationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelEvaluation(String result) {

        BaseDataInfo dataInfo = JSON.parseObject(result, new TypeReference<BaseDataInfo>() {
        });
        if (dataInfo.getRet().equals("1")) {
            // Uses the row stored at tap time; notifyItemRemoved animates just that row instead of
            // rebinding the whole list.
            evaluationList.remove(pos);
            evaluationAdapter.notifyItemRemoved(pos);
            // Refetches only the types, so the tag counts reflect the deletion while the list
            // keeps its current pages.
            if (checkBox.isChecked()) {
                presenter.getMyEvaluationType(userPhoneNumber, classcode);
            } else if (laiyuan.equals("HomeFragmentTab")) {
                presenter.getAllEvaluationType(userPhoneNumber);
            } else {
                presenter.getClassEvaluationType(userPhoneNumber, classcode);
            }

        }
    }
}
