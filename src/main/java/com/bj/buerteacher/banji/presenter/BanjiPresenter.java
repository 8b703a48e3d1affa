/*
 * Fetches a class's dynamics for the view.
 */
package com.bj.buerteacher.banji.presenter;

import android.content.Context;

import com.bj.buerteacher.banji.view.IViewBanji;
import com.bj.buerteacher.mvp.BasePresenter;

public class BanjiPresenter extends BasePresenter<IViewBanji> {

    public BanjiPresenter(Context context, IViewBanji view) {
        super(context, view);
    }

    public void getDynamicList(String classcode) {
        // The trailing arguments are a key and value pair, classcode and its value, posted to
        // class/dynamic. The answer goes to the view unparsed.
        post("class/dynamic", new Callback() {
            @Override
            public void onResult(String result) {
                view.getDynamicList(result);
            }
        }, "classcode", classcode);
    }
}
