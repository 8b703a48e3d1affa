/*
 * Shows evaluations in a paged RecyclerView under a row of type tags, both fetched through
 * EvaluationBanjiPresenter, which answers through the IViewBanjiEvaluation callbacks with JSON
 * strings parsed by fastjson. The laiyuan extra chooses between requests for all classes and
 * requests for classcode, and a checked checkBox switches refreshes to the "my" requests. Tapping
 * a tag sets typeID and resets currentPage before a refresh, while load-more only raises
 * currentPage. Deleting goes through a confirm dialog; on success the row at pos is removed and
 * the tags are reloaded.
 */
package com.bj.buerteacher.evaluation;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.evaluation.adapter.EvaluationBanjiAdapter;
import com.bj.buerteacher.evaluation.adapter.TypeAdapter;
import com.bj.buerteacher.evaluation.model.EvaluationBanji;
import com.bj.buerteacher.evaluation.model.EvaluationType;
import com.bj.buerteacher.evaluation.presenter.EvaluationBanjiPresenter;
import com.bj.buerteacher.evaluation.view.IViewBanjiEvaluation;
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
 * 班级评价
 */
public class EvaluationBanjiActivity extends BaseActivity implements IViewBanjiEvaluation {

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

    private TypeAdapter typeAdapter;
    private List<EvaluationType.DataBean> typeList = new ArrayList<>();
    private TagAdapter<EvaluationType.DataBean> mTagAdapter;
    /**
     * Type id sent with every list request; it starts as "0" and is compared with each tag's
     * liyou_id to restore the highlighted tag after reloads.
     */
    private String typeID = "0";
    private LayoutInflater mInflater;//标签

    private EvaluationBanjiPresenter presenter;
    private Unbinder unbinder;
    /**
     * laiyuan comes from the intent and picks the request set everywhere; userPhoneNumber is read
     * from the "uId" preference, empty if absent, and classcode is only used by the per-class and
     * "my" requests.
     */
    private String laiyuan, userPhoneNumber, classcode;

    private EvaluationBanjiAdapter evaluationAdapter;
    /**
     * Backing list handed to evaluationAdapter; it is cleared and filled in place and the adapter
     * then notified, so the same instance must be kept.
     */
    private List<EvaluationBanji.DataBean> evaluationList = new ArrayList<>();
    /**
     * Page 0 means a response replaces the list, and later pages append to it. pos is the row
     * waiting for deletion. typePosition is the tapped tag, selected again whenever the tag list
     * reloads.
     */
    private int currentPage = 0, pos = 0,typePosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        unbinder = ButterKnife.bind(this);
        // setNavigationBarColor exists only from API 21, and the bar is made black only when
        // ScreenUtils reports that one is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ScreenUtils.isNavigationBarShow(this)) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
        classcode = getIntent().getStringExtra("classcode");
        laiyuan = getIntent().getStringExtra("laiyuan");
        userPhoneNumber = PreferencesUtils.getString(this, "uId", "");
        initTitleBar();
        initViews();
        // The presenter is created after initViews because its callbacks fill mTagAdapter and
        // evaluationAdapter, which must already exist.
        presenter = new EvaluationBanjiPresenter(this, this);
        // The first load skips the checkBox test: HomeFragmentTab fetches all types and
        // evaluations, and any other laiyuan fetches those of classcode, with typeID "0" and page
        // 0.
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
        if (laiyuan.equals("BanjiDetailActivity")) {
            headerTvTitle.setText("蜂蜜");
        } else {
            headerTvTitle.setText("班级评价");
        }
        // From HomeFragmentTab the checkBox is hidden, so the user can't toggle it there to switch
        // to the "my" requests.
        if (laiyuan.equals("HomeFragmentTab")) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        mInflater = LayoutInflater.from(this);
        // The tag adapter wraps typeList itself, so refilling that list and calling
        // notifyDataChanged redraws the tags; each tag shows liyou_name, a space, then liyou_num.
        mTagAdapter = new TagAdapter<EvaluationType.DataBean>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, EvaluationType.DataBean dataBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_subject_tag, mTagFlowLayout, false);
                tv.setText(dataBean.getLiyou_name() + " " + dataBean.getLiyou_num());
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);//标签属性列表
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position is kept for restoring the highlight, typeID switches to the tapped
                // tag and paging restarts; autoRefresh fires the refresh listener, which
                // re-requests the tags and page 0 for the new type.
                typePosition=position;
                mTagAdapter.setSelectedList(position);
                typeID = typeList.get(position).getLiyou_id();
                currentPage = 0;
                mSmartRefreshLayout.autoRefresh();
                return true;
            }
        });

        //班级评价列表
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluationAdapter = new EvaluationBanjiAdapter(R.layout.recycler_item_evaluation, evaluationList);
        //点击删除我发布的评价
        evaluationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // pos is recorded before the dialog opens, because cancelEvaluation later removes
                // the row at that index once the server confirms.
                EvaluationBanji.DataBean bean = evaluationList.get(position);
                pos=position;
                showMyDialog(bean);
            }
        });

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(evaluationAdapter);
        //刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads both the tags and page 0; a checked checkBox takes precedence
                // over laiyuan in choosing the request pair.
                currentPage = 0;

                if (checkBox.isChecked()) {
                    presenter.getMyEvaluationType(userPhoneNumber, classcode);
                    presenter.getMyEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                } else {
                    if (laiyuan.equals("HomeFragmentTab")) {
                        presenter.getAllEvaluationType(userPhoneNumber);
                        presenter.getAllEvaluationInfo(userPhoneNumber, typeID, currentPage);
                    } else {
                        presenter.getClassEvaluationType(userPhoneNumber, classcode);
                        presenter.getClassEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                    }
                }
            }
        });
        //加载更多
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so the first load-more after a refresh
                // asks for page 1, and since that isn't 0 the result is appended; tags are not
                // refetched.
                currentPage++;
                if (checkBox.isChecked()) {
                    presenter.getMyEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                } else {
                    if (laiyuan.equals("HomeFragmentTab")) {
                        presenter.getAllEvaluationInfo(userPhoneNumber, typeID, currentPage);
                    } else {
                        presenter.getClassEvaluationInfo(userPhoneNumber, classcode, typeID, currentPage);
                    }
                }
            }
        });
        //我已评价的
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the checkBox only triggers a refresh, and the refresh listener reads
                // isChecked to pick the "my" requests or the others.
                mSmartRefreshLayout.autoRefresh();
            }
        });
    }


    //删除评价对话框用
    private void showMyDialog(final EvaluationBanji.DataBean bean) {
        // Neither an outside touch nor the back key closes this dialog, as both cancel paths are
        // turned off, so only its two buttons end it.
        final CustomPopDialog dialog = new CustomPopDialog.Builder(this).create(R.layout.dialog_publish_cancel, 0.7);
        dialog.setCanceledOnTouchOutside(false);
        TextView title = dialog.findViewById(R.id.title_text);
        title.setText("确认要删除这条评价吗？");
        // Confirm closes the dialog and sends the row's dongtai id, type and class code; the row
        // stays in the list until cancelEvaluation reports ret "1".
        dialog.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                //删除评价
                presenter.cancelEvaluation(bean.getDongtai_id(), bean.getDongtai_type(), bean.getClass_code());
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
        unbinder.unbind();
        presenter.onDestory();
    }

    @OnClick(R.id.header_ll_left)
    public void onClick() {
        finish();
    }

    @Override
    public void getBanjiEvaluationType(String result) {
        EvaluationType evaluationType = JSON.parseObject(result, new TypeReference<EvaluationType>() {
        });
        if (evaluationType.getRet().equals("1")) {
            // Refilled in place because mTagAdapter holds this list.
            typeList.clear();
            typeList.addAll(evaluationType.getData());
            if (typeList.size() > 0) {
                // Selection is restored only when tags exist, on the tag of the type shown, which
                // may stand elsewhere in the reloaded list.
                for (int i = 0; i < typeList.size(); i++) {
                    // The last tag whose id matches wins; if none matches, typePosition keeps its
                    // earlier value, so on the first load with typeID "0" and no matching tag, tag
                    // 0 is highlighted.
                    if (typeList.get(i).getLiyou_id().equals(typeID)) {
                        typePosition = i;
                    }
                }
                mTagAdapter.setSelectedList(typePosition);//保持当前条件选中
            }
            // Runs even when no tags came back, so stale tags disappear.
            mTagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void getBanjiEvaluationInfo(String result) {
        // The refresh and load-more indicators are stopped before parsing, whatever ret says, so a
        // failed page still ends the spinner.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
        layoutTitle.setVisibility(View.VISIBLE);
        // The empty view is set only once a result arrives, so it doesn't appear during the first
        // load.
        evaluationAdapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        EvaluationBanji evaluation = JSON.parseObject(result, new TypeReference<EvaluationBanji>() {
        });
        if (evaluation.getRet().equals("1")) {
            if (currentPage == 0) {
                evaluationList.clear();
            }
            evaluationList.addAll(evaluation.getData());
            // One full notify covers both the replace case and the append case.
            evaluationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelEvaluation(String result) {
        BaseDataInfo dataInfo = JSON.parseObject(result, new TypeReference<BaseDataInfo>() {
        });
        // On success the row at pos is removed with an item animation, and only the tag list is
        // reloaded, using the same checkBox and laiyuan choice as a refresh; pages already loaded
        // and currentPage stay as they are.
        if (dataInfo.getRet().equals("1")) {
            evaluationList.remove(pos);
            evaluationAdapter.notifyItemRemoved(pos);
            if (checkBox.isChecked()) {
                presenter.getMyEvaluationType(userPhoneNumber, classcode);
            } else {
                if (laiyuan.equals("HomeFragmentTab")) {
                    presenter.getAllEvaluationType(userPhoneNumber);
                } else {
                    presenter.getClassEvaluationType(userPhoneNumber, classcode);
                }
            }
        }
    }
}
