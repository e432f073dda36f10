/*
 * Base activity with a helper that gives a view one of five gradient backgrounds chosen at random.
 */
package com.free.ads.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.free.ads.R;

import java.util.Random;

public class BaseAdActivity extends AppCompatActivity {


    /**
     * 辅助方法：生成随机背景
     */
    protected void setRandomColorBackground(View view) {
        if (view == null) {
            return;
        }

        Random random = new Random();
        // nextInt(5) yields 0 to 4, one value per case, so each drawable has an equal chance on
        // every call; a null view has already returned with its background unchanged.
        int type = random.nextInt(5);
        switch (type) {
            case 0:
                view.setBackgroundResource(R.drawable.ad_bg_gradient_blue);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.ad_bg_gradient_green);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.ad_bg_gradient_green_blue);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.ad_bg_gradient_light_blue);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.ad_bg_gradient_light_green);
                break;
            default:
                break;
        }
    }

}
