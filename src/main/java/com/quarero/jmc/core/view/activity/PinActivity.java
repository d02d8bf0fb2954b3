/*
 * Six-digit PIN keypad. Each digit tap pushes onto a stack and lights one indicator dot. Delete
 * pops the last digit and redraws the dots, and cancel closes the screen. On the sixth digit the
 * digits are joined into a string and returned as the activity result, together with the service
 * item from the "item" extra, and the screen finishes. onNewIntent rereads that item when the
 * activity is reused.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.Stack;

/**
 * 类描述：密码输入类
 */
public class PinActivity extends WEActivity implements View.OnClickListener {

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.tv_pin_code_0)
    TextView pin0;
    @BindView(R.id.tv_pin_code_1)
    TextView pin1;
    @BindView(R.id.tv_pin_code_2)
    TextView pin2;
    @BindView(R.id.tv_pin_code_3)
    TextView pin3;
    @BindView(R.id.tv_pin_code_4)
    TextView pin4;
    @BindView(R.id.tv_pin_code_5)
    TextView pin5;
    @BindView(R.id.tv_pin_code_6)
    TextView pin6;
    @BindView(R.id.tv_pin_code_7)
    TextView pin7;
    @BindView(R.id.tv_pin_code_8)
    TextView pin8;
    @BindView(R.id.tv_pin_code_9)
    TextView pin9;
    @BindView(R.id.img_tima_ver1)
    ImageView verfi1;
    @BindView(R.id.img_tima_ver2)
    ImageView verfi2;
    @BindView(R.id.img_tima_ver3)
    ImageView verfi3;
    @BindView(R.id.img_tima_ver4)
    ImageView verfi4;
    @BindView(R.id.img_tima_ver5)
    ImageView verfi5;
    @BindView(R.id.img_tima_ver6)
    ImageView verfi6;
    @BindView(R.id.tv_pin_code_delete)
    TextView btnDelete;

    @BindView(R.id.tv_pin_code_cancel)
    TextView btnCancel;

    /**
     * Digits typed so far, oldest at the bottom; input finishes once it reaches six.
     */
    private Stack<Integer> mPinCode;
    /**
     * Loaded in onCreate and played by shakeImage.
     */
    private Animation shake;

    /**
     * Read from the launching Intent's "item" extra and sent back with the PIN.
     */
    private CarRemoteServiceItem mItem;

    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack is created here, and every later click relies on it existing.
        mPinCode = new Stack<>();
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_tima_pin, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        pin0.setOnClickListener(this);
        pin1.setOnClickListener(this);
        pin2.setOnClickListener(this);
        pin3.setOnClickListener(this);
        pin4.setOnClickListener(this);
        pin5.setOnClickListener(this);
        pin6.setOnClickListener(this);
        pin7.setOnClickListener(this);
        pin8.setOnClickListener(this);
        pin9.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        btnCancel.setOnClickListener(this);


        bindView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that bindView reads the new Intent's item rather than the one
        // that first started the activity.
        setIntent(intent);
        bindView();
    }

    private void bindView() {
        mItem = (CarRemoteServiceItem) getIntent().getSerializableExtra("item");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pin_code_0:
                inputPinCode(0);
                break;
            case R.id.tv_pin_code_1:
                inputPinCode(1);
                break;
            case R.id.tv_pin_code_2:
                inputPinCode(2);
                break;
            case R.id.tv_pin_code_3:
                inputPinCode(3);
                break;
            case R.id.tv_pin_code_4:
                inputPinCode(4);
                break;
            case R.id.tv_pin_code_5:
                inputPinCode(5);
                break;
            case R.id.tv_pin_code_6:
                inputPinCode(6);
                break;
            case R.id.tv_pin_code_7:
                inputPinCode(7);
                break;
            case R.id.tv_pin_code_8:
                inputPinCode(8);
                break;
            case R.id.tv_pin_code_9:
                inputPinCode(9);
                break;
            case R.id.tv_pin_code_delete:
                // Delete on an empty stack does nothing.
                if (mPinCode.isEmpty()) {
                    return;
                } else {
                    mPinCode.pop();
                    updateVerfiBg(mPinCode.size());
                }
                break;
            case R.id.tv_pin_code_cancel:
                finish();
                break;
        }
    }

    /**
     * Example: taps 1, 2, 3, 4, 5 and 6 leave the stack at size 6, toArray lists it bottom to top,
     * and the pin becomes "123456". The "data" and "pin" extras are only added when mItem is
     * non-null, but RESULT_OK is returned either way.
     */
    public void inputPinCode(int code) {
        mPinCode.push(code);
        int bit = mPinCode.size();
        setPinCodeInputBg(bit);
        if (bit == 6) {
            Object[] codes = mPinCode.toArray();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < codes.length; i++) {
                sb.append(codes[i]);
            }
            Intent intent = new Intent();
            if (mItem != null) {
                intent.putExtra("data", mItem);
                intent.putExtra("pin", sb.toString());
            }

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The switch falls through from the count downward, so bit 3 selects dots 3, 2 and 1. It only
     * ever selects dots, which works because digits arrive one at a time; counts above 6 change
     * nothing.
     */
    private void setPinCodeInputBg(int bit) {
        if (bit == 0) {
            verfi1.setSelected(false);
            verfi2.setSelected(false);
            verfi3.setSelected(false);
            verfi4.setSelected(false);
            verfi5.setSelected(false);
            verfi6.setSelected(false);
        } else {
            switch (bit) {
                case 6:
                    verfi6.setSelected(true);
                case 5:
                    verfi5.setSelected(true);
                case 4:
                    verfi4.setSelected(true);
                case 3:
                    verfi3.setSelected(true);
                case 2:
                    verfi2.setSelected(true);
                case 1:
                    verfi1.setSelected(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs after a delete. Unlike setPinCodeInputBg it also clears dots, so going from 3 digits to
     * 2 deselects dot 3.
     */
    private void updateVerfiBg(int bit) {
        switch (bit) {
            case 0:
                verfi1.setSelected(false);
                verfi2.setSelected(false);
                verfi3.setSelected(false);
                verfi4.setSelected(false);
                verfi5.setSelected(false);
                verfi6.setSelected(false);
                break;
            case 1:
                verfi1.setSelected(true);
                verfi2.setSelected(false);
                verfi3.setSelected(false);
                verfi4.setSelected(false);
                verfi5.setSelected(false);
                verfi6.setSelected(false);
                break;
            case 2:
                verfi1.setSelected(true);
                verfi2.setSelected(true);
                verfi3.setSelected(false);
                verfi4.setSelected(false);
                verfi5.setSelected(false);
                verfi6.setSelected(false);
                break;

            case 3:
                verfi1.setSelected(true);
                verfi2.setSelected(true);
                verfi3.setSelected(true);
                verfi4.setSelected(false);
                verfi5.setSelected(false);
                verfi6.setSelected(false);
                break;
            case 4:
                verfi1.setSelected(true);
                verfi2.setSelected(true);
                verfi3.setSelected(true);
                verfi4.setSelected(true);
                verfi5.setSelected(false);
                verfi6.setSelected(false);
                break;
            case 5:
                verfi1.setSelected(true);
                verfi2.setSelected(true);
                verfi3.setSelected(true);
                verfi4.setSelected(true);
                verfi5.setSelected(true);
                verfi6.setSelected(false);
            case 6:
                verfi1.setSelected(true);
                verfi2.setSelected(true);
                verfi3.setSelected(true);
                verfi4.setSelected(true);
                verfi5.setSelected(true);
                verfi6.setSelected(true);
                break;
        }
    }

    /**
     * Plays the shake animation on the first four dots only.
     */
    private void shakeImage() {
        verfi1.startAnimation(shake);
        verfi2.startAnimation(shake);
        verfi3.startAnimation(shake);
        verfi4.startAnimation(shake);
    }
}
