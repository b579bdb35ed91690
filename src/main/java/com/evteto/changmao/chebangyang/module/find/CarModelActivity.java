/*
 * Shows a screen built only from the car model layout resource, with no data loading or event
 * handling of its own.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evteto.changmao.chebangyang.R;

public class CarModelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model);
    }
}
