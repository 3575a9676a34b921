/*
 * Chooses which controller fills this activity from the integer P_PAGE_ID intent extra.
 */
package com.tr.melvilin.tnrd2022.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.controllers.ReklamController;
import com.tr.melvilin.tnrd2022.controllers.SplashScreenController;

public class ActivityFull extends AppCompatActivity {

    private int P_PAGE_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);

        //Gelen SAYFA ID
        P_PAGE_ID = this.getIntent().getIntExtra("P_PAGE_ID", 100);

        // For example, 101 runs ReklamController.AdSplash, while a value such as 102 matches no
        // case and leaves only the inflated layout.
        switch (P_PAGE_ID) {
            case 100:
                new SplashScreenController(this).Index();
                break;
            case 101:
                new ReklamController(this).AdSplash();
                break;
            default:
                break;
        }
    }
}
