/*
 * Fills the Me tab from stored preferences when its view is created. On each resume it asks
 * UserPresenter for the letter list to keep the letters dot current. Answers come back through
 * getEmailList, which shows the dot when any letter is unread, and getVersion, which compares the
 * server's version name with the build's. The rows open the letters, help and about screens, share
 * invitations, clear image caches or switch to the home tab. Logout drops the account preferences
 * and restarts MainActivity in a fresh task.
 */
package com.bj.buerteacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BuildConfig;
import com.bj.buerteacher.MainActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.LoginHelpActivity;
import com.bj.buerteacher.activity.ProtocolActivity;
import com.bj.buerteacher.email.EmailActivity;
import com.bj.buerteacher.email.model.Letter;
import com.bj.buerteacher.user.presenter.UserPresenter;
import com.bj.buerteacher.user.view.IViewUser;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.T;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The Me tab: the stored account, the letters, help, invitations, the version check and logout.
 */
public class UserFragment extends Fragment implements IViewUser {
    /**
     * Request code matched in onActivityResult for the picked photo.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.header_tv_title)
    TextView tvTitle;
    @BindView(R.id.img_kidPhoto)
    SimpleDraweeView imgUserPhoto;
    @BindView(R.id.img_schoolBg)
    SimpleDraweeView imgSchoolBg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone_number)
    TextView tvUserPhoneNumber;
    @BindView(R.id.tv_schoolName)
    TextView tvSchoolName;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    @BindView(R.id.rl_clearclass)
    RelativeLayout rlClearClass;
    @BindView(R.id.sv_content)
    ScrollView mScrollView;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.iv_email_dian)
    ImageView ivEmailDian;
    /**
     * Released in onDestroyView; the bound views are valid only from onCreateView until then.
     */
    Unbinder unbinder;

    private UserPresenter presenter;
    private String userPhoneNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Built with each new view and stopped in onDestroyView, so it lives as long as the view.
        presenter = new UserPresenter(getActivity(), this);
        userPhoneNumber = PreferencesUtils.getString(getActivity(), "uId", "");
        tvTitle.setText("我的");
        // These texts are read once per view; a change to the stored values shows only after the
        // view is created again.
        tvUserName.setText(PreferencesUtils.getString(getActivity(), "UserName", ""));
        tvUserPhoneNumber.setText(userPhoneNumber);
        tvSchoolName.setText(PreferencesUtils.getString(getActivity(), "SchoolName", ""));
        // The stored picture name is appended to the server's file path; an empty preference
        // leaves the bare path.
        imgSchoolBg.setImageURI("http://server.example/files/" + PreferencesUtils.getString(getActivity(), "SchoolIMG", ""));
        // This VERSION_NAME is the one getVersion compares with the server's.
        tvVersionName.setText("v" + BuildConfig.VERSION_NAME);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-asked on every resume, so the dot clears after the letters were read.
        presenter.getEmailList(userPhoneNumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.onDestory();
    }

    @OnClick({R.id.rl_email, R.id.rl_grade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_email:
                startActivity(new Intent(getActivity(), EmailActivity.class));
                break;
            case R.id.rl_grade:
                // The classes, grade by grade, are on the home tab.
                ((ChangeBottomTabListener) getActivity()).onTabChange(0);
                break;
        }
    }

    @OnClick(R.id.img_kidPhoto)
    public void clickUserPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Started from the fragment, so the result comes to this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the photo unchanged; the picked image is only
        // shown in the view.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            imgUserPhoto.setImageURI(data.getData());
        }
    }

    /**
     * The class pages' pictures are cached on the device; this drops them.
     */
    @OnClick(R.id.rl_clearclass)
    public void clickClearClassData() {
        // Fresco drops its memory and disk caches, Glide only its memory cache; Glide's clearing
        // must run on the main thread, where click handlers run.
        Fresco.getImagePipeline().clearCaches();
        Glide.get(getActivity()).clearMemory();
        T.showShort(getActivity(), "已清除");
    }

    @OnClick(R.id.rl_question)
    public void clickQuestion() {
        startActivity(new Intent(getActivity(), LoginHelpActivity.class));
    }

    @OnClick(R.id.rl_inviteParents)
    public void clickInviteParents() {
        invite("家长");
    }

    @OnClick(R.id.rl_inviteTeachers)
    public void clickInviteTeachers() {
        invite("老师");
    }

    private void invite(String who) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text takes the school name from the view as filled in onCreateView; who is the
        // Chinese word for parents or teachers.
        intent.putExtra(Intent.EXTRA_TEXT, "邀请" + who + "加入" + tvSchoolName.getText() + "，一起记录孩子的每一次进步。");
        // The chooser lets the user pick the app to share with each time.
        startActivity(Intent.createChooser(intent, "邀请" + who));
    }

    @OnClick(R.id.rl_about)
    public void clickAbout() {
        startActivity(new Intent(getActivity(), ProtocolActivity.class));
    }

    @OnClick(R.id.rl_check_version)
    public void clickCheckNewVersion() {
        presenter.getVersion();
    }

    @OnClick(R.id.btn_logout)
    public void clickLogout() {
        // Keys not listed here, such as guideShown, survive, so the first-start guide is not shown
        // again after logout.
        PreferencesUtils.remove(getActivity(), "uId", "UserName", "SchoolID", "SchoolName", "SchoolIMG", "AccountType", "pingbiShow");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TASK empties the task and needs NEW_TASK with it, so Back from the new
        // MainActivity cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void getVersion(String result) {
        JSONObject answer = JSON.parseObject(result);
        // Any ret other than "1" ends here without a message.
        if (!answer.getString("ret").equals("1")) {
            return;
        }
        String newest = answer.getJSONObject("data").getString("version_name");
        // A plain string equality: any name that differs from this build's gets the new-version
        // message.
        if (BuildConfig.VERSION_NAME.equals(newest)) {
            T.showShort(getActivity(), "已是最新版本");
        } else {
            T.showShort(getActivity(), "发现新版本 v" + newest);
        }
    }

    @Override
    public void getEmailList(String result) {
        Letter letter = JSON.parseObject(result, new TypeReference<Letter>() {
        });
        if (letter.getRet().equals("1")) {
            // Hidden first so that a list with no unread letter clears the dot. For example,
            // statuses "1","0","1" turn it back on at the second letter. A failed answer leaves
            // the dot as it was.
            ivEmailDian.setVisibility(View.GONE);
            for (Letter.DataBean.ListDataBean item : letter.getData().getList_data()) {
                if (item.getYidu_status().equals("0")) {
                    ivEmailDian.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
