package com.bj.buerteacher.student.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.student.view.IViewStudent;

/**
 * Students: of a class ("xm" orders them by name, "qt" by score), of a class and grade, or one
 * student by pid. Every answer is a student list.
 */
public class StudentPresenter extends BasePresenter<IViewStudent> {

    public StudentPresenter(Context context, IViewStudent view) {
        super(context, view);
    }

    public void getStudentList(String classcode, String ordertype) {
        post("student/list", new Callback() {
            @Override
            public void onResult(String result) {
                view.getStudents(result);
            }
        }, "classcode", classcode, "ordertype", ordertype);
    }

    public void getStudentGradeList(String classcode, String grade) {
        post("student/grade", new Callback() {
            @Override
            public void onResult(String result) {
                view.getStudents(result);
            }
        }, "classcode", classcode, "grade", grade);
    }

    public void getStudentDetail(String pid) {
        post("student/detail", new Callback() {
            @Override
            public void onResult(String result) {
                view.getStudents(result);
            }
        }, "pid", pid);
    }
}
