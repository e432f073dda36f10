/*
 * Binds each ContentAdsBean to a horizontal list row: its title, an icon loaded with Picasso, and
 * a call-to-action label chosen by whether its package is installed on the device.
 */
package com.free.ads.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.ads.R;
import com.free.ads.bean.ContentAdsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<ContentAdsBean, BaseViewHolder> {

    public FamilyAdapter(List<ContentAdsBean> familyList) {
        super(R.layout.item_product_layout, familyList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentAdsBean item) {
        // Any exception while binding is printed and leaves the row partly bound instead of
        // crashing the list.
        try {
            helper.setText(R.id.tv_app_name, item.getTitle());
            ImageView iv_app_icon = (ImageView) helper.getView(R.id.iv_app_icon);
            Picasso.with(Utils.getApp()).load(item.getIcon()).into(iv_app_icon);

            //如果当前app 已安装，就显示已使用，没安装就显示安装
            if (AppUtils.isAppInstalled(item.getPackageName())) {
                helper.setText(R.id.call_to_action, R.string.call_to_action_text_use);
            } else {
                helper.setText(R.id.call_to_action, R.string.call_to_action_text);
            }

            // Registering these child ids makes taps on them reach the adapter's
            // OnItemChildClickListener with the row position; taps on unlisted views of the row
            // are not delivered there.
            helper.addOnClickListener(R.id.tv_app_name);
            helper.addOnClickListener(R.id.iv_app_icon);
            helper.addOnClickListener(R.id.call_to_action);
            helper.addOnClickListener(R.id.tv_free_marker);
            helper.addOnClickListener(R.id.stars_layout);
            helper.addOnClickListener(R.id.tv_store_marker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
