/*
 * Shows a switch that mirrors whether the push SDK is running, and starts or stops the SDK when
 * the user flips it.
 */
package com.belriria.hzt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import cn.belriria.push.BelriRiaPushSDK;

/**
 * 推送设置: turns the push messages on or off.
 */
public class PushSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);

        SwitchCompat pushSwitch = (SwitchCompat) findViewById(R.id.push_switch);
        // The initial state is set before the listener is attached, so showing the current state
        // does not itself start or stop the SDK.
        pushSwitch.setChecked(BelriRiaPushSDK.getInstance.isStarted());
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BelriRiaPushSDK.getInstance.start();
                } else {
                    BelriRiaPushSDK.getInstance.stop();
                }
            }
        });
    }
}
