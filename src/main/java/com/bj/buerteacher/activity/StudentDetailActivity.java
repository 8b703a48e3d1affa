/*
 * Loads one student's details: onCreate asks StudentPresenter for the StudID from the intent, and
 * the presenter answers through getStudents with the raw response. That response is parsed and,
 * when ret is "1" and the data list is not empty, fills the name, score and round photo. onDestroy
 * unbinds the views and then releases the presenter.
 */
package com.bj.buerteacher.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.student.model.StudentInfo;
import com.bj.buerteacher.student.presenter.StudentPresenter;
import com.bj.buerteacher.student.view.IViewStudent;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * One student, named by the StudID extra: name, photo and score, as the server has them now. The
 * callers send the other extras (StudName, StudPhoto, StudScore ...) empty.
 */
public class StudentDetailActivity extends BaseActivity implements IViewStudent {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.sv_photo)
    SimpleDraweeView svPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    private Unbinder unbinder;
    private StudentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        // Bound before the title is set and before the request goes out, so the views exist when
        // the answer arrives.
        unbinder = ButterKnife.bind(this);
        headerTvTitle.setText("学生详情");
        presenter = new StudentPresenter(this, this);
        presenter.getStudentDetail(getIntent().getStringExtra("StudID"));
    }

    @OnClick(R.id.header_ll_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.onDestory();
    }

    @Override
    public void getStudents(String result) {
        StudentInfo studentInfo = JSON.parseObject(result, new TypeReference<StudentInfo>() {
        });
        // Only the first entry is shown; with ret other than "1" or an empty list, the views keep
        // their layout defaults.
        if (studentInfo.getRet().equals("1") && studentInfo.getData().size() > 0) {
            StudentInfo.DataBean student = studentInfo.getData().get(0);
            tvName.setText(student.getName());
            tvScore.setText(student.getScore());
            // The photo address is the fixed files address followed by the img value.
            // CropCircleTransformation cuts the picture to a circle, and the default photo shows
            // until it loads.
            Glide.with(this)
                    .load("http://files.school.example/files/" + student.getImg())
                    .bitmapTransform(new CropCircleTransformation(this))
                    .placeholder(R.mipmap.ic_default_photo)
                    .into(svPhoto);
        }
    }
}
