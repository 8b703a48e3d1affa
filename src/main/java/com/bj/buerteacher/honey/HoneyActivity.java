/*
 * Shows one class's evaluations, filtered by evaluation type, and lets the teacher delete them.
 * onCreate reads the class code and the stored user id, then asks the presenter for the type list
 * and for page 0 of evaluations. The results come back as JSON strings through getEvaluationType
 * and getEvaluationInfo. Tapping a type tag, pulling to refresh or loading more changes typeID or
 * currentPage and fetches again. Deleting goes through a confirmation dialog and cancelEvaluation,
 * which removes the row at pos and reloads the types.
 */
package com.bj.buerteacher.honey;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.honey.adapter.EvaluationAdapter;
import com.bj.buerteacher.honey.adapter.TypeAdapter;
import com.bj.buerteacher.honey.model.Evaluation;
import com.bj.buerteacher.honey.model.EvaluationType;
import com.bj.buerteacher.honey.presenter.EvaluationPresenter;
import com.bj.buerteacher.honey.view.IViewEvaluation;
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

public class HoneyActivity extends BaseActivity implements IViewEvaluation {
    @BindView(R.id.header_img_back)
    ImageView headerImgBack;
    @BindView(R.id.header_ll_left)
    LinearLayout headerLlLeft;
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.mTagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private Unbinder unbinder;
    private String classcode;
    private String userPhoneNumber;
    //评价类型
    private LayoutInflater mInflater;
    private TagAdapter<EvaluationType.DataBean> mTagAdapter;
    private List<EvaluationType.DataBean> typeList = new ArrayList<>();
    private TypeAdapter typeAdapter;
    /**
     * Starts at "0", and the first evaluation request is sent with that value before any type tag
     * has been tapped.
     */
    private String typeID = "0";
    //评价列表
    private EvaluationAdapter evaluationAdapter;
    private List<Evaluation.DataBean> evaluationList = new ArrayList<>();
    private EvaluationPresenter presenter;
    /**
     * Page 0 means the next response replaces the list, while any higher page appends to it.
     */
    private int currentPage = 0;
    /**
     * The row whose delete dialog was opened most recently, which cancelEvaluation removes once
     * the server confirms.
     */
    private int pos = 0;
    /**
     * typePosition is the last tapped tag, reselected whenever the types reload.
     */
    private int typePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        unbinder = ButterKnife.bind(this);
        // setNavigationBarColor only exists from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ScreenUtils.isNavigationBarShow(this)) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));
            }
        }
        classcode = getIntent().getStringExtra("classcode");
        // Falls back to an empty string when no "uId" has been stored.
        userPhoneNumber = PreferencesUtils.getString(this, "uId", "");
        Log.e("classcode==", classcode);
        initTitleBar();
        initViews();
        // The presenter is created after initViews, but the listeners only read it when a tap or
        // refresh fires, by which point it is set.
        presenter = new EvaluationPresenter(this, this);
        presenter.getEvaluationType(userPhoneNumber, classcode);
        presenter.getEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);

    }

    private void initTitleBar() {
        headerLlLeft.setVisibility(View.VISIBLE);
        headerImgBack.setVisibility(View.VISIBLE);
        headerTvTitle.setVisibility(View.VISIBLE);
        headerTvTitle.setText("蜂蜜");
        checkBox.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        mInflater = LayoutInflater.from(this);
        mTagAdapter = new TagAdapter<EvaluationType.DataBean>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, EvaluationType.DataBean item) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_subject_tag,
                        mTagFlowLayout, false);
                // Each tag shows the type name and its count separated by a space, for example a
                // name followed by " 3".
                tv.setText(item.getLiyou_name() + " " + item.getLiyou_num());
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                typePosition = position;
                mTagAdapter.setSelectedList(position);
                typeID = typeList.get(position).getLiyou_id();
                // Switching type resets to page 0, so the new results replace the old type's rows
                // instead of being appended to them.
                currentPage = 0;
                presenter.getEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                return true;
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluationAdapter = new EvaluationAdapter(R.layout.recycler_item_evaluation_honey, evaluationList);
        // Any child view the adapter registered for taps opens the delete dialog for that row, and
        // the row index is remembered in pos.
        evaluationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Evaluation.DataBean bean = evaluationList.get(position);
                pos = position;
                showMyDialog(bean);
            }
        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(evaluationAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 0;
                presenter.getEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so page 1 is the first load after
                // the initial page 0.
                currentPage++;
                presenter.getEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Only the two buttons close it,
     * and only confirm sends the delete request, using the evaluation's id, type and class code.
     */
    private void showMyDialog(final Evaluation.DataBean bean) {
        final CustomPopDialog dialog = new CustomPopDialog.Builder(this)
                .create(R.layout.dialog_publish_cancel, 0.7);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleTv = dialog.findViewById(R.id.title_text);
        titleTv.setText("确认要删除这条评价吗？");
        dialog.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                presenter.cancelEvaluation(bean.getDongtai_id(),bean.getDongtai_type(),bean.getClass_code());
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
        // The view bindings are released first, then the presenter's onDestory is called.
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
        // Only a ret of "1" updates the tags; any other value leaves the previous list and
        // selection as they were.
        if (evaluationType.getRet().equals("1")) {
            typeList.clear();
            typeList.addAll(evaluationType.getData());
            if (typeList.size() > 0) {
                // Re-highlights the tag of the type shown after a reload, such as the one that
                // follows a deletion.
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getLiyou_id().equals(typeID)) {
                        typePosition = i;
                    }
                }
                mTagAdapter.setSelectedList(typePosition);
            }
            mTagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void getEvaluationInfo(String result) {
        // The refresh and load-more indicators are stopped before parsing, so they end even when
        // ret is not "1".
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
        evaluationAdapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);

        Evaluation evaluation = JSON.parseObject(result, new TypeReference<Evaluation>() {
        });
        if (evaluation.getRet().equals("1")) {
            // Example: page 0 returns 10 rows and replaces the list; load more then asks for page
            // 1, and its 10 rows are appended to make 20.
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
            // Only the deleted row is removed locally, without refetching the evaluations. The
            // type request that follows refreshes the per-type counts on the tags, and
            // getEvaluationType then restores the highlight for typeID.
            evaluationList.remove(pos);
            evaluationAdapter.notifyItemRemoved(pos);
            presenter.getEvaluationType(userPhoneNumber, classcode);
        }
    }
}
