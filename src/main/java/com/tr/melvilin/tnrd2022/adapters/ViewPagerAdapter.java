/*
 * Builds one pager page per announcement in the given list, each inflated from slider_layout with
 * a Glide-loaded image and an HTML-parsed title. instantiateItem adds the page view to the
 * ViewPager and returns that same view as the page key. isViewFromObject matches views against
 * that key, and destroyItem removes the view again. Page taps are passed to the listener set
 * through setOnItemClickListener.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.models.DuyuruModel;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    // slider resimlerini array listesinde saklıyoruz.
    private Integer[] images = {R.drawable.haber_standart, R.drawable.haber_standart, R.drawable.haber_standart};
    // layout inflater nesnesi.
    private LayoutInflater layoutInflater;
    // contex ile aktivitemize ulaşıyoruz.
    private Context context;
    private ArrayList<DuyuruModel> liste;

    public ViewPagerAdapter(Context context, ArrayList<DuyuruModel> _liste) {
        this.context = context;
        this.liste = _liste;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, DuyuruModel obj, int position);
    }

    @Override
    public int getCount() {
        // listedeki duyuru sayısı kadar sayfa döndürüyoruz.
        return liste.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the page view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // view pageremızı tanıttığımız alan. burada layout.xml ekleyeceğiz.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // burada hangi layout.xml de bu alanı kullanmamız gerektiğini belirtiyoruz.
        View view = layoutInflater.inflate(R.layout.slider_layout, null);
        // hangi resmi vireceğimizi xml üzerindeki alanı layout manager ile.
        RoundedImageView imageView = view.findViewById(R.id.haberImgID);
        //  burada resmi sayfadaki eklemiş oluyoruz.
        if (!liste.get(position).getIMAGE_URL().equals("null")) {
            // The image is loaded only when the URL is not the literal "null", and the layout's
            // own image stays otherwise. A failed load falls back to haber_standart, and a loaded
            // image fades in.
            GlideApp.with(context).load(liste.get(position).getIMAGE_URL()).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.haber_standart).into(imageView);
        }

        TextView textHomeHaber = view.findViewById(R.id.textHomeHaberID);
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        textHomeHaber.setText(Html.fromHtml(liste.get(position).getBASLIK()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The listener is read at click time, so one set after the page was built
                    // still gets clicks. The position is the one captured when the page was
                    // created.
                    mOnItemClickListener.onItemClick(v, liste.get(position), position);
                }
            }
        });
        // viewpagerin içine oluşturduğumuz view ekliyoruz..
        ViewPager vp = (ViewPager) container;
        // The page is inflated without a parent and attached here. Returning the same view lets
        // isViewFromObject match it.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // burada viewpagerin içindeki itemlerin silinmesini sağlıyoruz.
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        // Removes exactly the view that instantiateItem returned for this page.
        vp.removeView(view);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

}
