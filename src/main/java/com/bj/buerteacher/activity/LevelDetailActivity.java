/*
 * Shows the level rules picture under the title bar.
 */
package com.bj.buerteacher.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.buerteacher.R;
import com.shizhefei.view.largeimage.LargeImageView;

/**
 * The level rules as one large picture.
 */
public class LevelDetailActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView ivBack;
    @BindView(R.id.iv_levelDetail)
    LargeImageView ivLevelDetail;

    public LevelDetailActivity() {
        super(R.layout.activity_level_detail, "等级说明");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call inflates the layout and binds the views, so ivLevelDetail is only set
        // once it returns and the image call has to come after it.
        super.onCreate(savedInstanceState);
        ivLevelDetail.setImage(R.mipmap.ic_level_detail);
    }
}
