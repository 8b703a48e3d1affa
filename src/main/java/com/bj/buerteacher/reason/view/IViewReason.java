/*
 * Callbacks delivering raw string results for reason info and a comment.
 */
package com.bj.buerteacher.reason.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewReason extends MvpView {
    void getReasonInfo(String result);
    void comment(String result);
}
