/*
 * Lets the teacher add a reason: the add button opens a dialog holding a plain EditText, and on
 * confirm a non-blank, trimmed name is sent with the stored uId. The list views are bound but get
 * nothing here.
 */
package com.bj.buerteacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;
import com.bj.buerteacher.reason.presenter.ReasonEditPresenter;
import com.bj.buerteacher.utils.PreferencesUtils;

/**
 * The teacher's own reasons. The app holds no model for them, so the list stays empty.
 */
public class ReasonEditActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;
    @BindView(R.id.mXRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public ReasonEditActivity() {
        super(R.layout.activity_reason_edit, "编辑理由");
    }

    @OnClick(R.id.tv_addReason)
    public void clickAddReason() {
        // Final so the anonymous confirm listener can capture it and read the text when the button
        // is pressed.
        final EditText etName = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("添加理由")
                .setView(etName)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed before the check, so a name of only spaces counts as empty and
                        // nothing is sent; for example "  " becomes "" with length 0.
                        String name = etName.getText().toString().trim();
                        if (name.length() > 0) {
                            // A fresh presenter is built for each add, with this activity as its
                            // context.
                            new ReasonEditPresenter(ReasonEditActivity.this)
                                    .addReason(PreferencesUtils.getString(ReasonEditActivity.this, "uId", ""), name);
                        }
                    }
                })
                .show();
    }
}
