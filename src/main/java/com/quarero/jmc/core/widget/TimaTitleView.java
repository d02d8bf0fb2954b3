/*
 * Title bar built from an inflated layout with a back icon, a title, a right-side text action and
 * a refresh icon. XML attributes supply the title text, a layout mode that decides which children
 * are visible, and a right mode that picks the right text's label. The back icon finishes the
 * hosting activity unless a caller replaces its listener. Public setters then change the
 * children's text, visibility and click listeners after construction.
 */
package com.quarero.jmc.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarero.jmc.core.R;

public class TimaTitleView extends LinearLayout {
    /**
     * Layout modes read from attribute index 1. Any other value leaves each child's visibility as
     * the layout declares it.
     */
    private static final int MODE_TITLE_LEFT = 1000;
    private static final int MODE_TITLE_ONLY = 1001;
    private static final int MODE_TITLE_RIGHT = 1002;
    private static final int MODE_TITLE_LEFT_RIGHT = 1003;
    private static final int MODE_TITLE_REFRESH = 1004;

    /**
     * Labels for the right text, read from attribute index 2. They apply only in the two modes
     * that show the right text.
     */
    private static final int RIGHT_MODE_CONFIRM = 2000;
    private static final int RIGHT_MODE_REFRESH = 2001;
    private static final int RIGHT_MODE_SHARE = 2002;
    private static final int RIGHT_MODE_REGISTER = 2003;
    private static final int RIGHT_MODE_LOGOUT = 2004;

    private ImageView mIvBack, mIvRefresh;
    private TextView mTvTitle, mTvRight;

    private int mMode, mRightMode;
    private String mTitle;

    public TimaTitleView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the child views, so the setters below
     * depend on creation through it, which is the constructor XML inflation uses.
     */
    public TimaTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.tima_title_view);
        // Missing attributes fall back to MODE_TITLE_LEFT and RIGHT_MODE_CONFIRM. A missing title
        // gives null, which initView skips.
        mMode = typedArray.getInt(1, TimaTitleView.MODE_TITLE_LEFT);
        mRightMode = typedArray.getInt(2, TimaTitleView.RIGHT_MODE_CONFIRM);
        mTitle = typedArray.getString(0);
        // Recycled before initView, which uses only the values already copied out.
        typedArray.recycle();
        initView(context);
    }

    public TimaTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        // Inflating with this as the root adds the layout's views as children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_tima_title_bar,this);
        mIvBack = (ImageView) findViewById(R.id.iv_title_back);
        mIvRefresh = (ImageView) findViewById(R.id.iv_refresh);
        mTvTitle = (TextView) findViewById(R.id.tv_title_title);
        mTvRight = (TextView) findViewById(R.id.tv_title_right);

        // An empty or absent title keeps whatever text the layout declares.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        // Each mode sets all four children explicitly and differs only in which are visible. For
        // example, MODE_TITLE_REFRESH shows the back icon, title and refresh icon, and hides the
        // right text.
        switch (mMode) {
            case MODE_TITLE_LEFT:
                mIvBack.setVisibility(VISIBLE);
                mTvTitle.setVisibility(VISIBLE);
                mTvRight.setVisibility(GONE);
                mIvRefresh.setVisibility(View.GONE);
                break;
            case MODE_TITLE_ONLY:
                mIvBack.setVisibility(GONE);
                mTvTitle.setVisibility(VISIBLE);
                mTvRight.setVisibility(GONE);
                mIvRefresh.setVisibility(View.GONE);
                break;
            case MODE_TITLE_RIGHT:
                mIvBack.setVisibility(GONE);
                mTvTitle.setVisibility(VISIBLE);
                mTvRight.setVisibility(VISIBLE);
                mIvRefresh.setVisibility(View.GONE);
                // An unlisted right mode leaves the layout's own text in place.
                switch (mRightMode) {
                    case RIGHT_MODE_CONFIRM:
                        mTvRight.setText("确定");
                        break;
                    case RIGHT_MODE_REFRESH:
                        mTvRight.setText("刷新");
                        break;
                    case RIGHT_MODE_SHARE:
                        mTvRight.setText("分享");
                        break;
                    case RIGHT_MODE_REGISTER:
                        mTvRight.setText("注册");
                        break;
                    case RIGHT_MODE_LOGOUT:
                        mTvRight.setText("退出");
                        break;
                }
                break;
            case MODE_TITLE_LEFT_RIGHT:
                mIvBack.setVisibility(VISIBLE);
                mTvTitle.setVisibility(VISIBLE);
                mTvRight.setVisibility(VISIBLE);
                mIvRefresh.setVisibility(View.GONE);
                switch (mRightMode) {
                    case RIGHT_MODE_CONFIRM:
                        mTvRight.setText("确定");
                        break;
                    case RIGHT_MODE_REFRESH:
                        mTvRight.setText("刷新");
                        break;
                    case RIGHT_MODE_SHARE:
                        mTvRight.setText("分享");
                        break;
                    case RIGHT_MODE_REGISTER:
                        mTvRight.setText("注册");
                        break;
                    case RIGHT_MODE_LOGOUT:
                        mTvRight.setText("退出");
                        break;
                }
                break;
            case MODE_TITLE_REFRESH:
                mIvBack.setVisibility(VISIBLE);
                mTvTitle.setVisibility(VISIBLE);
                mTvRight.setVisibility(GONE);
                mIvRefresh.setVisibility(View.VISIBLE);
                break;
        }

        // The default back action casts the context to Activity, so it needs an Activity context
        // when clicked. setOnBackClickListener replaces this action.
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ( (Activity) context).finish();
            }
        });


    }

    public void hideBack(){
        mIvBack.setVisibility(GONE);
    }

    /**
     * Replaces the default finish action rather than adding to it.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        mIvBack.setOnClickListener(listener);
    }

    public void setRightText(String right) {
        mTvRight.setText(right);
    }

    /**
     * The int is a string resource id that TextView.setText resolves, not a number to display.
     */
    public void setRightText(int right) {
        mTvRight.setText(right);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Hides the right text whatever mode the XML chose.
     */
    public void hideRight() {
        mTvRight.setVisibility(GONE);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    /**
     * Takes a drawable resource id. MODE_TITLE_REFRESH shows the refresh icon, and no setter here
     * changes its visibility.
     */
    public void setOnRefreshImage(int drawableId) {
        mIvRefresh.setImageResource(drawableId);
    }

    /**
     * The user can trigger this only while the refresh icon is visible.
     */
    public void setOnRightRefreshListener(OnClickListener listener) {
        mIvRefresh.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        mTvTitle.setOnClickListener(listener);
    }
}
