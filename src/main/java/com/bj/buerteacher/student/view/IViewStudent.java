package com.bj.buerteacher.student.view;

import com.bj.buerteacher.mvp.MvpView;

/**
 * Receives the raw server response with a list of students.
 */
public interface IViewStudent extends MvpView {
    void getStudents(String result);
}
