/*
 * Feeds a ViewPager with image slides, taken either from drawable resource ids or from image URLs,
 * and each slide opens its matching link when tapped. One of setResourceImages or setLinkImages
 * must be called before the pager asks for a count, since getCount reads the list for the current
 * mode and both lists start null. The pager's state is neither saved nor restored.
 */
package com.zalrelin.RanvijaySingh46.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrelin.RanvijaySingh46.R;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {

    private final Context context;
    private ArrayList<Integer> IMAGES;
    private ArrayList<String> URLs;
    private final LayoutInflater inflater;
    /**
     * Indexed by slide position, so it must be at least as long as the image list for the current
     * mode.
     */
    private ArrayList<String> Links;
    /**
     * 0 means IMAGES holds drawable ids and 1 means URLs holds web addresses; each setter sets
     * this value together with its list.
     */
    int mode = 0;
    TabLayout tabDots;
    ViewPager viewPager;

    public SliderAdapter(Context context, ViewPager viewPager, TabLayout tabLayout){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.viewPager = viewPager;
        this.tabDots = tabLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (mode == 0){
            return IMAGES.size();
        }else {
            return URLs.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the layout is added to the container by hand below.
        View imageLayout = inflater.inflate(R.layout.main_slide, container, false);

        final ImageView imageView = imageLayout.findViewById(R.id.image);

        if (mode == 0){
            imageView.setImageResource(IMAGES.get(position));
        }

        if (mode == 1){
            Picasso.get().load(URLs.get(position)).fit().into(imageView);
        }

        // Every branch starts an ACTION_VIEW intent for the slide's parsed link. An app able to
        // handle the link must exist, or startActivity throws ActivityNotFoundException.
        imageLayout.setOnClickListener(view -> {
            if (Links.get(position).contains("https://t.me")){
                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Links.get(position))));
            }else if (Links.get(position).contains("https://api.whatsapp.com/send?")){
                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Links.get(position))));
            }else {
                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Links.get(position))));
            }
        });

        // The returned view is the same object that the pager later passes to isViewFromObject and
        // destroyItem, which match it by equality.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    public void setResourceImages(ArrayList<Integer> resourceImages, ArrayList<String> links) {
        IMAGES = resourceImages;
        Links = links;
        mode = 0;
    }

    public void setLinkImages(ArrayList<String> urls, ArrayList<String> links) {
        URLs = urls;
        Links = links;
        mode = 1;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null saves nothing, so after recreation the pager starts without any adapter
        // state.
        return null;
    }
}
