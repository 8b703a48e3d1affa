/*
 * Shows a list of class rating rows filtered by a sort and a grade, both picked from one shared
 * popup list. On creation it asks the presenter for the sorts; getSortList takes the first sort
 * and its first grade as defaults and requests the rating list. The presenter answers through the
 * IViewRating callbacks with JSON strings, which are parsed with fastjson. One row at a time can
 * be opened for scoring, and EventBus "scoreSum" events set the ratingChange flag by comparing the
 * row's new scores with its saved ones. While a change is pending, the pickers and other rows
 * first ask through a dialog whether to drop it.
 */
package com.bj.buerteacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bj.buerteacher.R;
import com.bj.buerteacher.countryside.topic.PublishActivity;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.rating.RatingRecordActivity;
import com.bj.buerteacher.rating.ScoreRecordActivity;
import com.bj.buerteacher.rating.adapter.PopGradeAdapter;
import com.bj.buerteacher.rating.adapter.PopSortAdapter;
import com.bj.buerteacher.rating.adapter.RatingAdapter;
import com.bj.buerteacher.rating.model.Rating;
import com.bj.buerteacher.rating.model.Score;
import com.bj.buerteacher.rating.model.Sort;
import com.bj.buerteacher.rating.presenter.RatingPresenter;
import com.bj.buerteacher.rating.view.IViewRating;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.StringUtils;
import com.bj.buerteacher.utils.T;
import com.bj.buerteacher.widget.CustomPopDialog;
import com.bj.buerteacher.widget.PopupWindow;
import com.bj.buerteacher.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three lists below are handed to their adapters by reference, so they are always cleared and
 * refilled in place and then the adapter is notified; assigning a new list would leave the adapter
 * showing the old one.
 */
public class RatingFragment extends Fragment implements IViewRating {
    @BindView(R.id.spinner1)
    LinearLayout spinner1;
    @BindView(R.id.spinner2)
    LinearLayout spinner2;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.bt_record)
    TextView btRecord;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Released in onDestroyView together with the presenter and the EventBus registration.
     */
    Unbinder unbinder;
    /**
     * The only list inside the single popup; onClick swaps its adapter between grades and sorts
     * before showing it.
     */
    private RecyclerView popRecyclerView;
    private PopupWindow mPopupWindow;
    private RatingAdapter ratingAdapter;
    private PopGradeAdapter popGradeAdapter;
    private PopSortAdapter popSortAdapter;
    private RatingPresenter presenter;
    private List<Rating.DataBean> ratingList = new ArrayList<>();
    private List<Sort.DataBean.GradeBean> gradeList = new ArrayList<>();
    private List<Sort.DataBean> sortList = new ArrayList<>();
    /**
     * grade_code, sort_code and school_code go with every list request; class_code, pingbiid and
     * grade_code are overwritten by the first loaded row and again by whichever row is opened, and
     * submit sends them.
     */
    private String userPhoneNumber, class_code, school_code, grade_code, sort_code, pingbiid, sort_name, pingbiShow;
    /**
     * Index into ratingList of the opened row, used by the scoreSum event, the record button and
     * the discard dialog.
     */
    private int posSelected = 0;
    /**
     * ratingChange is true when the open row's new scores differ from its saved ones;
     * showChildItem is set to the same value on each scoreSum event. The pickers check both flags,
     * while row clicks check only ratingChange.
     */
    private boolean showChildItem = false, ratingChange = false;
    private ImageView ivArrow;
    private TextView tvScore, tvSubmit;
    /**
     * Rebuilt on every scoreSum event and compared index by index with newScores.
     */
    private List<String> savedScores = new ArrayList<>();
    private List<String> newScores = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rating, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus refuses to register the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        // Missing preferences become empty strings, and these are still sent with each request.
        userPhoneNumber = PreferencesUtils.getString(getActivity(), "uId", "");
        school_code = PreferencesUtils.getString(getActivity(), "SchoolID", "");
        presenter = new RatingPresenter(getActivity(), this);
        pingbiShow = PreferencesUtils.getString(getActivity(), "pingbiShow", "");
        // "1" hides the record button and "2" shows it; any other value keeps the layout's own
        // visibility.
        if (pingbiShow.equals("1")) {
            btRecord.setVisibility(View.GONE);
        }
        if (pingbiShow.equals("2")) {
            btRecord.setVisibility(View.VISIBLE);
        }
        // The adapters and the popup must exist before getSortType, because its callback notifies
        // popSortAdapter and popGradeAdapter and then loads ratingAdapter.
        initViews();
        initPopWindow();
        presenter.getSortType(userPhoneNumber);
        return view;
    }

    /**
     * Builds one popup whose list serves both pickers; each item handler stores the choice, closes
     * the popup and reloads the list by triggering a refresh.
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popwindow, null);
        popRecyclerView = view.findViewById(R.id.mRecyclerView);
        popRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        popGradeAdapter = new PopGradeAdapter(R.layout.recycler_item_popwindow, gradeList);
        popSortAdapter = new PopSortAdapter(R.layout.recycler_item_popwindow, sortList);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        popGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes gradeList because the popup shows popGradeAdapter when this
                // listener fires.
                tvGrade.setText(gradeList.get(position).getGrade_name());
                grade_code = gradeList.get(position).getGrade();
                mPopupWindow.dismiss();
                // autoRefresh fires the refresh listener, which reloads the list with the
                // grade_code just chosen; refresh may be off while a row is open.
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.autoRefresh();
            }
        });
        popSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSort.setText(sortList.get(position).getFenlei_name());
                sort_code = sortList.get(position).getFenlei_code();
                sort_name = sortList.get(position).getFenlei_name();
                // Choosing a sort replaces the grade choices with that sort's own grades, and
                // the grade with its first one.
                gradeList.clear();
                gradeList.addAll(sortList.get(position).getGrade());
                popGradeAdapter.notifyDataSetChanged();
                if (gradeList.size() > 0) {
                    grade_code = gradeList.get(0).getGrade();
                    tvGrade.setText(gradeList.get(0).getGrade_name());
                }
                mPopupWindow.dismiss();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.autoRefresh();
            }
        });
        // Full width and content height; the same instance is reused for both pickers.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mPopupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming set when the popup opened, however the popup was closed.
                setBackgroundAlpha(getActivity(), 1.0f);
            }
        });

        // A tap on the area below the list closes the popup.
        View bottomView = view.findViewById(R.id.bottomView);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Writes the alpha into a copy of the window attributes and applies it with setAttributes;
        // for example onClick passes 0.5 to dim and the dismiss listener passes 1.0 to restore.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exact float comparison; callers pass only 1.0f or 0.5f, so 1.0f clears the dim flag and
        // 0.5f adds it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        ratingAdapter = new RatingAdapter(R.layout.recycler_item_rating, ratingList);
        // Shown in place of rows when ratingList is empty after a load.
        ratingAdapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        ratingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Rating.DataBean bean = ratingList.get(position);
                if (bean.isOpen()) {
                    if (ratingChange) {
                        showDialog();
                    } else {
                        bean.setOpen(false);
                        ratingAdapter.notifyDataSetChanged();
                        // Closing the row makes pull-to-refresh possible again.
                        mSmartRefreshLayout.setEnableRefresh(true);
                    }
                } else {
                    if (ratingChange) {
                        showDialog();
                    } else {
                        // The opened row's codes become the ones submit sends.
                        posSelected = position;
                        class_code = ratingList.get(position).getClass_code();
                        pingbiid = ratingList.get(position).getPingbiid();
                        grade_code = ratingList.get(position).getGrade();
                        // Views of the opened row. A rebind can move the row to other views, so
                        // the scoreSum event and submit look them up again.
                        tvScore = (TextView) ratingAdapter.getViewByPosition(mRecyclerView, position, R.id.tv_scoreSum);
                        tvSubmit = (TextView) ratingAdapter.getViewByPosition(mRecyclerView, position, R.id.tv_submit);
                        // The opened row starts from its saved scores. liyou_score must be an
                        // integer string.
                        for (int j = 0; j < bean.getLiyou().size(); j++) {
                            bean.getLiyou().get(j).setNew_score(Integer.parseInt(bean.getLiyou().get(j).getLiyou_score()));
                        }
                        // Leaves exactly one row open, which is what submit's search for the open
                        // row relies on.
                        for (int i = 0; i < ratingList.size(); i++) {
                            if (i == position) {
                                ratingList.get(i).setOpen(true);
                            } else {
                                ratingList.get(i).setOpen(false);
                            }
                        }
                        bean.setOpen(true);
                        // Refresh is disabled while a row is open, so a reload cannot replace the
                        // beans being edited.
                        mSmartRefreshLayout.setEnableRefresh(false);
                        ratingAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        ratingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_submit:
                        // Kept so getSubmitResult can use this button's label in its toast.
                        tvSubmit = (TextView) view;
                        int i;
                        // Finds the open row; the loop keeps the last match, and the open-row
                        // handler allows only one.
                        for (i = 0; i < ratingList.size(); i++) {
                            if (ratingList.get(i).isOpen()) {
                                posSelected = i;
                            }
                        }
                        List<Rating.DataBean.LiyouBean> liyouList = ratingList.get(posSelected).getLiyou();
                        Log.e("结果1", JSON.toJSONString(liyouList));
                        List<Score> scoreList = new ArrayList<>();
                        scoreList.clear();
                        // One Score per reason code with its new score, both as strings; for
                        // example, two reasons scored 3 and 5 give a two-item JSON array and a sum
                        // of "8".
                        for (i = 0; i < liyouList.size(); i++) {
                            scoreList.add(new Score(liyouList.get(i).getLiyou_code() + "", liyouList.get(i).getNew_score() + ""));
                        }
                        Log.e("结果2", JSON.toJSONString(scoreList));
                        String score = JSON.toJSONString(scoreList);
                        int sum = 0;
                        for (i = 0; i < liyouList.size(); i++) {
                            sum += liyouList.get(i).getNew_score();
                        }
                        // Sends the codes stored when the row was opened (or from the first loaded
                        // row), plus the JSON scores and their sum.
                        presenter.submit(userPhoneNumber, grade_code, sort_code, class_code, school_code, pingbiid, score, sum + "");
                        break;
                    case R.id.tv_record:
                        // Uses the row at posSelected rather than the tapped position.
                        Rating.DataBean bean = ratingList.get(posSelected);
                        // photo_status "1" opens ScoreRecordActivity, and anything else opens
                        // PublishActivity; both get the same row codes and the same "laiyuan"
                        // source tag.
                        if (ratingList.get(posSelected).getPhoto_status().equals("1")) {
                            Intent intent = new Intent(getActivity(), ScoreRecordActivity.class);
                            intent.putExtra("laiyuan", "RatingFragment");
                            intent.putExtra("pingbiid", bean.getPingbiid());
                            intent.putExtra("grade", bean.getGrade());
                            intent.putExtra("fenlei_code", bean.getFenlei_code());
                            intent.putExtra("class_code", bean.getClass_code());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), PublishActivity.class);
                            intent.putExtra("laiyuan", "RatingFragment");
                            intent.putExtra("pingbiid", bean.getPingbiid());
                            intent.putExtra("grade", bean.getGrade());
                            intent.putExtra("fenlei_code", bean.getFenlei_code());
                            intent.putExtra("class_code", bean.getClass_code());
                            startActivity(intent);
                        }

                        break;
                }
            }
        });
        mRecyclerView.setAdapter(ratingAdapter);
        // A pull or autoRefresh reloads with the current codes; getRatingList ends the refresh
        // animation.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getRatingList(grade_code, sort_code, school_code);
            }
        });
        // The whole list arrives in one request, so there is no paging.
        mSmartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Lets the presenter drop its work before the view goes away.
        presenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent event) {
        // Puts the event's total into the open row's tv_scoreSum and compares saved and new scores
        // as strings. For example, saved ["3","5"] and new [3,4] differ at index 1, so
        // ratingChange becomes true; [3,5] leaves it false.
        if (event.getMessage().equals("scoreSum")) {
            tvScore = (TextView) ratingAdapter.getViewByPosition(mRecyclerView, posSelected, R.id.tv_scoreSum);
            tvScore.setText(event.getNum() + "");
            savedScores.clear();
            newScores.clear();
            List<Rating.DataBean.LiyouBean> liyouList = ratingList.get(posSelected).getLiyou();
            for (int i = 0; i < liyouList.size(); i++) {
                savedScores.add(liyouList.get(i).getLiyou_score());
                newScores.add(liyouList.get(i).getNew_score() + "");
            }
            Log.e("savedScores", JSON.toJSONString(savedScores) + "");
            Log.e("newScores", JSON.toJSONString(newScores));

            // Both lists are filled by the same loop, so they have equal length and the
            // index-by-index walk is valid.
            boolean unchanged = true;
            for (int j = 0; j < savedScores.size(); j++) {
                if (!savedScores.get(j).equals(newScores.get(j))) {
                    unchanged = false;
                    break;
                }
            }

            if (unchanged) {
                ratingChange = false;
            } else {
                ratingChange = true;
            }
            if (ratingChange) {
                showChildItem = true;
            } else {
                showChildItem = false;
            }
        }

        // After a score publish or a class rating refresh elsewhere, pending changes are cleared,
        // refresh is re-enabled and the list is reloaded.
        if (event.getMessage().equals("publishScoreSuccess")) {
            mSmartRefreshLayout.setEnableRefresh(true);
            showChildItem = false;
            ratingChange = false;
            presenter.getRatingList(grade_code, sort_code, school_code);
        }
        if (event.getMessage().equals("classPingbiRefresh")) {
            mSmartRefreshLayout.setEnableRefresh(true);
            showChildItem = false;
            ratingChange = false;
            presenter.getRatingList(grade_code, sort_code, school_code);
        }
    }

    /**
     * spinner1 opens the grade choices and spinner2 the sort choices, unless a scored change is
     * pending.
     */
    @OnClick({R.id.spinner1, R.id.spinner2, R.id.bt_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spinner1:
                if (ratingChange && showChildItem) {
                    showDialog();
                } else {
                    popRecyclerView.setAdapter(popGradeAdapter);
                    // Drops the popup 2 pixels below the spinner and dims the window behind it;
                    // the dismiss listener undoes the dimming.
                    mPopupWindow.showAsDropDown(spinner1, 0, 2);
                    setBackgroundAlpha(getActivity(), 0.5f);
                }
                break;
            case R.id.spinner2:
                if (ratingChange && showChildItem) {
                    showDialog();
                } else {
                    popRecyclerView.setAdapter(popSortAdapter);
                    mPopupWindow.showAsDropDown(spinner2, 0, 2);
                    setBackgroundAlpha(getActivity(), 0.5f);
                }
                break;
            case R.id.bt_record:
                // Opens the record screen with no extras.
                Intent intent = new Intent(getActivity(), RatingRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The confirm button drops the pending scores: it closes every row, clears both flags,
     * re-enables refresh and puts back the row's score text. The cancel button keeps editing, with
     * refresh still disabled.
     */
    private void showDialog() {
        CustomPopDialog dialog = new CustomPopDialog.Builder(getActivity()).
                create(R.layout.dialog_publish_cancel, 0.7);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = dialog.findViewById(R.id.title_text);
        tvTitle.setText("确认要放弃本次评比？");
        View confirm = dialog.findViewById(R.id.confirm_button);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                for (int i = 0; i < ratingList.size(); i++) {
                    ratingList.get(i).setOpen(false);
                }
                ratingAdapter.notifyDataSetChanged();
                showChildItem = false;
                ratingChange = false;
                mSmartRefreshLayout.setEnableRefresh(true);
                // An empty time leaves the score blank; otherwise the class_score from the last
                // load is shown again, in the view found by the last lookup.
                if (StringUtils.isEmpty(ratingList.get(posSelected).getTime())) {
                    tvScore.setText("");
                } else {
                    tvScore.setText(ratingList.get(posSelected).getClass_score());
                }
            }
        });
        View cancel = dialog.findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                mSmartRefreshLayout.setEnableRefresh(false);
            }
        });
        // Back and outside taps are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void getSortList(String result) {
        Sort sort = JSON.parseObject(result, new TypeReference<Sort>() {
        });
        if (sort.getRet().equals("1")) {
            sortList.clear();
            sortList.addAll(sort.getData());
            popSortAdapter.notifyDataSetChanged();
            if (sortList.size() > 0) {
                gradeList.clear();
                gradeList.addAll(sortList.get(0).getGrade());
                popGradeAdapter.notifyDataSetChanged();
                grade_code = gradeList.get(0).getGrade();
                sort_code = sortList.get(0).getFenlei_code();
                sort_name = sortList.get(0).getFenlei_name();
                tvGrade.setText(gradeList.get(0).getGrade_name());
                tvSort.setText(sortList.get(0).getFenlei_name());
                presenter.getRatingList(grade_code, sort_code, school_code);
            }
        }
    }

    @Override
    public void getRatingList(String result) {
        // The refresh and load-more indicators are stopped before parsing, so they end whatever
        // ret is returned.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
        Rating rating = JSON.parseObject(result, new TypeReference<Rating>() {
        });
        // Only ret "1" replaces the rows; other answers leave the current list shown.
        if (rating.getRet().equals("1")) {
            ratingList.clear();
            ratingList.addAll(rating.getData());
            // With rows present, the first row's codes become the defaults until a row is opened.
            if (ratingList.size() > 0) {
                class_code = ratingList.get(0).getClass_code();
                pingbiid = ratingList.get(0).getPingbiid();
                grade_code = ratingList.get(0).getGrade();
            }
            ratingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSubmitResult(String result) {
        // On ret "1", shows the submit button's label followed by "成功", closes every row, clears
        // ratingChange and reloads the list so the saved scores come back from the server.
        BaseDataInfo dataInfo = JSON.parseObject(result, new TypeReference<BaseDataInfo>() {
        });
        if (dataInfo.getRet().equals("1")) {
            T.showShort(getActivity(), tvSubmit.getText().toString() + "成功");
            for (int i = 0; i < ratingList.size(); i++) {
                ratingList.get(i).setOpen(false);
            }
            mSmartRefreshLayout.setEnableRefresh(true);
            ratingChange = false;
            presenter.getRatingList(grade_code, sort_code, school_code);
        }
    }
}
