/*
 * Raw-string callbacks for reason info and for class, single-student and multi-student comments;
 * ReasonActivity implements them.
 */
package com.bj.buerteacher.reason.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewReason2 extends MvpView {
    void getReasonInfo(String result);
    void commentClass(String result);
    void commentStudentDan(String result);
    void commentStudentDuo(String result);
}
