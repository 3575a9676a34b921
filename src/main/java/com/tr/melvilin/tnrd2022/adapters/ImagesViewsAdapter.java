/*
 * Feeds a ViewPager one zoomable image page per media item. instantiateItem inflates page_image,
 * starts a Glide load of the item's URL into the ZoomageView, adds the page to the container and
 * returns the page view itself as the page key. isViewFromObject matches pages by identity against
 * that key, and destroyItem removes the same view.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.models.MedyaModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class ImagesViewsAdapter extends PagerAdapter {
    Activity _ATV;
    LayoutInflater inflater;

    private List<MedyaModel> data;

    int pozisyon;

    public ImagesViewsAdapter(Activity activity, List<MedyaModel> _data) {
        this._ATV = activity;
        inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = _data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages instead of failing.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, because the page is added to the container explicitly
        // further down.
        View viewLayout = inflater.inflate(R.layout.page_image, container,
                false);

        final MedyaModel model = data.get(position);

        final ZoomageView zoomView = viewLayout.findViewById(R.id.zoomImage);
        final AVLoadingIndicatorView loading = viewLayout.findViewById(R.id.avi);

        GlideApp.with(_ATV).load(model.getURL())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.icon_error)
                .into(zoomView);
        // Adding the page here and returning the same view satisfies the identity check in
        // isViewFromObject.
        container.addView(viewLayout);



        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires page_image's root view to be a RelativeLayout; any other root type
        // throws ClassCastException when a page is destroyed.
        container.removeView((RelativeLayout) object);

    }
}
