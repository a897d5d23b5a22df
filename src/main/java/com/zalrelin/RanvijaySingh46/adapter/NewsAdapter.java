/*
 * Shows news items as rows with a thumbnail, title and date. Tapping a row puts its News object
 * into the static NewsActivity.news field and then calls the optional click listener, which can
 * read the chosen item from there. The spinner passed in is hidden once the first row binds.
 */
package com.zalrelin.RanvijaySingh46.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.activities.NewsActivity;
import com.zalrelin.RanvijaySingh46.models.News;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    private final SpinKitView progress;
    /**
     * Entries are cast to News on bind, so only News objects may be stored here.
     */
    private final List<Object> list;
    private final OnTopicClickListener onTopicClickListener;

    public NewsAdapter(Context context, SpinKitView progress, List<Object> list, OnTopicClickListener onTopicClickListener){
        this.context = context;
        this.progress = progress;
        this.list = list;
        this.onTopicClickListener = onTopicClickListener;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        News news = (News) list.get(position);
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // Thumbnails are relative names: a thumb of "a.jpg" loads from APP_URL_MAIN followed by
        // "images/a.jpg", with the logo drawable shown until it arrives.
        String path = Constant.APP_URL_MAIN + "images/";

        Picasso.get().load(path + news.getThumb()).placeholder(R.drawable.logo).fit().into(newsViewHolder.image);
        newsViewHolder.mainDesc.setText(news.getTitle());
        // The secondary text view shows the date, not a description.
        newsViewHolder.desc.setText(news.getDate());

        newsViewHolder.linearLayout.setOnClickListener(view -> {
            // Assigned before the callback, so the screen it leads to sees this row's item.
            NewsActivity.news = news;
            if (onTopicClickListener != null) {
                onTopicClickListener.onTopicClick();
            }
        });

        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView mainDesc, desc;
        ImageView image;
        LinearLayout linearLayout;

        NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            mainDesc = itemView.findViewById(R.id.mainDesc);
            desc = itemView.findViewById(R.id.desc);
            image = itemView.findViewById(R.id.image);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Has no parameters, because the item is passed through NewsActivity.news.
     */
    public interface OnTopicClickListener {
        void onTopicClick();
    }
}
