/*
 * Shows images full-screen in the activity's contentID frame. index loads one URL into a zoomable
 * view and hides the loading indicator once Glide finishes, whether the load succeeds or fails.
 * ViewImage instead fills a ViewPager with the media list from JsonParsing and opens it at a given
 * position.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.ImagesViewsAdapter;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.models.MedyaModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ImageViewController {

    private Activity _ATV;
    private FrameLayout _LAYOUT;

    public ImageViewController(Activity activity) {
        _ATV = activity;
        _LAYOUT = activity.findViewById(R.id.contentID);
    }

    public void index(String URL){

        _ATV.getLayoutInflater().inflate(R.layout.page_image, _LAYOUT, true);
        // Looked up after the inflate, because the zoom view and the indicator belong to
        // page_image.
        final ZoomageView zoomImage = _ATV.findViewById(R.id.zoomImage);
        final AVLoadingIndicatorView loading = _ATV.findViewById(R.id.avi);

        System.out.println("URL => "+URL);

        GlideApp.with(_ATV)
                .load(URL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to put the image into zoomImage and run the
                        // cross-fade.
                        loading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.icon_error)
                .into(zoomImage);
    }

    public void ViewImage(int inpozisyon){

        // The list comes from JsonParsing with argument 2, not from a database query.
        ArrayList<MedyaModel> dbListe = new JsonParsing(_ATV).jsonMedyaListe(2);

        _ATV.getLayoutInflater().inflate(R.layout.page_image_pager, _LAYOUT, true);
        final ViewPager pager = _ATV.findViewById(R.id.pager);
        pager.setVisibility(View.VISIBLE);
        ImagesViewsAdapter adapter = new ImagesViewsAdapter(_ATV, dbListe);
        pager.setAdapter(adapter);
        // Opens on the page at index inpozisyon; for example, 3 starts on the fourth image.
        pager.setCurrentItem(inpozisyon);

    }
}
