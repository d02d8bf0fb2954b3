/*
 * Sets the my-orders layout as the screen's content and does nothing else, with no data loading or
 * click handling.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quarero.jmc.core.R;

/**
 * 我的订单：该账户暂无订单时的页面
 */
public class MyOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }
}
