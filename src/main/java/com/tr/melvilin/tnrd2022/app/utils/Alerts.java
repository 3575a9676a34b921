/*
 * Shows styled long toasts for the Activity given at construction. Every Alert overload passes
 * into the private Toast method, which inflates the ui_alert layout, sets the message text, and
 * picks colours, background and icon from a type string. A null type is replaced with "d", which
 * matches no case and so gets the default styling. Each call builds and shows a new Toast, and
 * nothing is kept between calls except the Activity reference.
 */
package com.tr.melvilin.tnrd2022.app.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tr.melvilin.tnrd2022.R;

public class Alerts {
    /**
     * Supplies the layout inflater, the resources and the toast context, so it has to be a live
     * Activity whenever Alert is called.
     */
    private Activity activity;


    public Alerts(Activity ref) {
        this.activity = ref;
    }

    /**
     * Uses default styling with no icon, because Toast turns the null type into "d".
     */
    public void Alert(String Msg) {
        //default
        Toast(null, Msg, null);
    }

    public void Alert(String Msg, String inType) {
        // Toast takes the type first and the message second, the reverse of Alert's parameter
        // order.
        Toast(inType, Msg, null);
    }

    /**
     * Only the metal, primary, success, brand, danger and warning types use customIcon; the
     * default types ignore it.
     */
    public void Alert(String Msg, String inType, Drawable customIcon) {
        Toast(inType, Msg, customIcon);
    }

    /**
     * The ui_alert layout must contain LinID, textID and imageID, because those views are used
     * without null checks.
     */
    private void Toast(String inType, String Msg, Drawable custIcon) {
        if (inType == null) {
            inType = "d";
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.ui_alert, activity.findViewById(R.id.custom_toast_container));

        Toast toast = new Toast(activity);
        // Anchors the toast at the bottom and raises it 48 pixels with the y offset.
        toast.setGravity(Gravity.BOTTOM, 0, 48);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        LinearLayout linear_Desc = view.findViewById(R.id.LinID);
        TextView tv = view.findViewById(R.id.textID);
        tv.setText(Msg);
        ImageView iv = view.findViewById(R.id.imageID);

        // The type string is compared exactly and case-sensitively, so "Danger" and the
        // null-derived "d" both end up in the default branch.
        switch (inType) {
            case "metal":
                // The metal, success and brand types show and tint the image only when a custom
                // icon is supplied; otherwise only the text colour and background change.
                if (custIcon != null) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageDrawable(custIcon);
                    iv.setColorFilter(activity.getResources().getColor(R.color.color_metal_text));
                }
                tv.setTextColor(activity.getResources().getColor(R.color.color_metal_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_metal));
                toast.show();
                break;
            case "primary":
                // The primary, danger and warning types always show the image, using the caller's
                // icon or a type-specific fallback, and tint it to match the text.
                iv.setVisibility(View.VISIBLE);
                if (custIcon != null) {
                    iv.setImageDrawable(custIcon);
                } else {
                    //fallback
                    iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_info));
                }
                iv.setColorFilter(activity.getResources().getColor(R.color.color_primary_text));
                tv.setTextColor(activity.getResources().getColor(R.color.color_primary_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_primary));
                toast.show();
                break;
            case "success":
                if (custIcon != null) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageDrawable(custIcon);
                    iv.setColorFilter(activity.getResources().getColor(R.color.color_success_text));
                }
                tv.setTextColor(activity.getResources().getColor(R.color.color_success_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_success));
                toast.show();
                break;
            case "brand":
                if (custIcon != null) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageDrawable(custIcon);
                    iv.setColorFilter(activity.getResources().getColor(R.color.color_brand_text));
                }
                tv.setTextColor(activity.getResources().getColor(R.color.color_brand_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_brand));
                toast.show();
                break;
            case "danger":
                iv.setVisibility(View.VISIBLE);
                if (custIcon != null) {
                    iv.setImageDrawable(custIcon);
                } else {
                    //fallback
                    iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_error));
                }
                iv.setColorFilter(activity.getResources().getColor(R.color.color_danger_text));
                tv.setTextColor(activity.getResources().getColor(R.color.color_danger_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_danger));
                toast.show();
                break;
            case "warning":
                iv.setVisibility(View.VISIBLE);
                if (custIcon != null) {
                    iv.setImageDrawable(custIcon);
                } else {
                    //fallback
                    iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_warning));
                }
                iv.setColorFilter(activity.getResources().getColor(R.color.color_warning_text));
                tv.setTextColor(activity.getResources().getColor(R.color.color_warning_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_warning));
                toast.show();
                break;
            // The dark default variant shows no icon, even when a custom one was passed.
            case "default_dark":
                tv.setTextColor(activity.getResources().getColor(R.color.color_default_dark_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_default_dark));
                toast.show();
                break;
            case "default":
                tv.setTextColor(activity.getResources().getColor(R.color.color_default_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_default));
                toast.show();
                break;
            // Any unrecognised type, including "d", gets the same styling as "default".
            default:
                tv.setTextColor(activity.getResources().getColor(R.color.color_default_text));
                linear_Desc.setBackground(activity.getResources().getDrawable(R.drawable.alert_default));
                toast.show();
                break;
        }
    }
}
