/*
 * Callbacks that deliver raw response strings for class lists, notifications, home info, teacher
 * info and class search.
 */
package com.bj.buerteacher.homeclass.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewClass extends MvpView {
    void getClassList(String result);
    void getNotification(String result);
    void getHomeInfo(String result);
    void getTeacherInfo(String result);
    void getClassSearchInfo(String result);

}
