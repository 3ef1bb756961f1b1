/*
 * Shows a first-run screen over a transparent window that tapping outside or pressing back does
 * not close. Its single button opens StarHomePageActivity for a fixed star id and then closes this
 * screen. onCreate also clears the first-entry flag in FirstMarkManage, so the flag is cleared as
 * soon as the screen is built, even if the button is never pressed.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import core_lib.project_module.FirstMarkManage;

public class FirstUseAppActivity extends AppCompatActivity {

    @BindView(R.id.button)
    TextView button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_use_app);

        ButterKnife.bind(this);
        // A transparent window background lets whatever lies beneath show around the layout's
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(false);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStarHomePageActivity();
            }

            private void gotoStarHomePageActivity() {
                // finish() runs only after startActivity has been reached, so if the factory
                // rejects its arguments the message is toasted and this screen stays open for
                // another press.
                try {
                    Intent intent = StarHomePageActivity.newIntentWithStarId(FirstUseAppActivity.this, "56f0b5af825275606fe391e1");
                    startActivity(intent);
                    finish();
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(FirstUseAppActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //标记为非第一次进入
        FirstMarkManage.getInstance.setFirstEnterMainActivity(false);
    }

    @Override
    public void onBackPressed() {
        //禁用back键
    }
}
