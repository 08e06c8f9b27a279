/*
 * Lets the user bind a withdrawal account and submit a withdrawal, confirmed by an SMS code.
 * initDatas reads the stored mobile number and the amount from the launching intent. configViews
 * then shows that number masked and installs watchers that hide error notices as the user types.
 * onViewClicked either asks the presenter to send a code, or checks the two account entries and
 * the code and submits them with the amount. The presenter answers through sendmobileVerify, which
 * starts the button countdown, and through withdrawSuccess, which opens MainActivity.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.WithdrawPresenter;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.CountDownButton;
import com.solberia.qushengqian.view.WithdrawView;
import com.solberia.qushengqian.view.XEditText;

import java.util.HashMap;
import java.util.Map;

public class WithdrawBindingAccountActivity extends BaseActivity<WithdrawPresenter> implements WithdrawView {
    @Bind(R.id.withdraw_code)
    XEditText withdrawCode;
    @Bind(R.id.withdraw_code_get)
    CountDownButton withdrawCodeGet;
    @Bind(R.id.user_withdraw_mobile)
    TextView userWithdrawMobile;
    @Bind(R.id.user_withdraw_verify_notice2)
    TextView userWithdrawVerifyNotice2;
    @Bind(R.id.user_withdraw_bind_et)
    XEditText userWithdrawBindEt;
    @Bind(R.id.user_withdraw_bind_notice)
    TextView userWithdrawBindNotice;
    @Bind(R.id.user_withdraw_bind_et_again)
    XEditText userWithdrawBindEtAgain;
    @Bind(R.id.user_withdraw_bind_again_notice)
    TextView userWithdrawBindAgainNotice;
    @Bind(R.id.user_withdraw_bind_commit)
    Button userWithdrawBindCommit;
    /**
     * Read in initDatas with an empty-string default, so showMaskedMobile can call length() on it.
     * It is also sent as the mobile for the code request.
     */
    private String userMobile;
    /**
     * Amount from the launching intent's "moneyString" extra, forwarded unchanged as "amount"; it
     * is null when the intent has no such extra.
     */
    private String moneyString;
    private  String alipayAccount;
    private  String alipayAccountAgain;
    private  String verifyCode;
    @Override
    public void initToolBar() {
        titleText.setText(getString(R.string.user_withdraw_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_bind_account;
    }

    @Override
    public void initDatas() {
        userMobile = SharedPrefs.getInstance().getString("user_mobile","");
        moneyString = getIntent().getStringExtra("moneyString");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        showMaskedMobile();
        addInputWatchers();
    }

    @SuppressLint("StringFormatInvalid")
    private void showMaskedMobile() {
        // Keeps the first 3 and the characters at 7 to 10 and masks the middle four, e.g.
        // "13812345678" becomes "138****5678". Any characters past index 10 are dropped; a number
        // shorter than 11, or none, is shown as stored.
        String mobile = userMobile.length() < 11 ? userMobile : userMobile.substring(0, 3)+"****"+userMobile.substring(7,11);
        userWithdrawMobile.setText(String.format(getString(R.string.user_withdraw_mobile), mobile));
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * Handles both buttons wired in the view binder, told apart by view id.
     */
    @OnClick({R.id.user_withdraw_bind_commit, R.id.withdraw_code_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_withdraw_bind_commit:
                // The fields are read again on each commit, so the values checked are the ones
                // last typed.
                alipayAccount = userWithdrawBindEt.getTextEx();
                alipayAccountAgain = userWithdrawBindEtAgain.getTextEx();
                verifyCode = withdrawCode.getTextEx();
                // The checks run in a fixed order and each failure returns at once, so only the
                // first problem gets a notice. For example, with both account fields empty, only
                // the upper account notice shows.
                if("".equals(alipayAccount)){
                    showErrorTextView(userWithdrawBindNotice,getString(R.string.user_withdraw_bind_notice));
                    return;
                }
                if("".equals(alipayAccountAgain)){
                    showErrorTextView(userWithdrawBindAgainNotice,getString(R.string.user_withdraw_bind_notice));
                    return;
                }
                if("".equals(verifyCode)){
                    showErrorTextView(userWithdrawVerifyNotice2,getString(R.string.user_withdraw_verify_notice));
                    return;
                }
                // The two entries are compared only after all three fields are non-empty. A
                // mismatch such as "abc" against "abd" is marked under both account fields.
                if(!alipayAccount.equals(alipayAccountAgain)){
                    showErrorTextView(userWithdrawBindNotice,getString(R.string.user_withdraw_bind_notice2));
                    showErrorTextView(userWithdrawBindAgainNotice,getString(R.string.user_withdraw_bind_notice2));
                    return;
                }
                // These are the request keys the presenter receives; the account that was typed
                // twice is sent once.
                Map<String,Object> addParams = new HashMap<>();
                addParams.put("Alipay", alipayAccount);
                addParams.put("amount", moneyString);
                addParams.put("msg_code", verifyCode);
                mPresenter.submitWithdraw(addParams);
                break;
            case R.id.withdraw_code_get:
                // Requests a code for the stored mobile number, with type "withdraw".
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", userMobile);
                params.put("type", "withdraw");
                mPresenter.requestMobileVerify(params);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendmobileVerify() {
        withdrawCode.requestFocus();
        withdrawCodeGet.startCountDown();
    }

    @Override
    public void withdrawSuccess() {
        // Leaves for MainActivity after the presenter reports the withdrawal as submitted.
        startActivity(MainActivity.class);
    }

    /**
     * Typing clears the notices raised by onViewClicked. Each account watcher hides both account
     * notices, because a mismatch marks the two fields together and editing either one may resolve
     * it. The account notices become INVISIBLE and keep their space, while the code notice becomes
     * GONE.
     */
    private void addInputWatchers() {
        userWithdrawBindEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){
                if(userWithdrawBindNotice.getVisibility()==View.VISIBLE){
                    userWithdrawBindNotice.setVisibility(View.INVISIBLE);
                }
                if(userWithdrawBindAgainNotice.getVisibility()==View.VISIBLE){
                    userWithdrawBindAgainNotice.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        userWithdrawBindEtAgain.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){
                if(userWithdrawBindNotice.getVisibility()==View.VISIBLE){
                    userWithdrawBindNotice.setVisibility(View.INVISIBLE);
                }
                if(userWithdrawBindAgainNotice.getVisibility()==View.VISIBLE){
                    userWithdrawBindAgainNotice.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        withdrawCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){
                if(userWithdrawVerifyNotice2.getVisibility() == View.VISIBLE){
                    userWithdrawVerifyNotice2.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
