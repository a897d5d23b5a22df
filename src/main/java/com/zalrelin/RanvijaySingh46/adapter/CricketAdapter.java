/*
 * Shows cricket matches as list rows and loads both team logos from the server's images folder.
 * Each row marks with a tick or cross icon whether the match has a detail text, a team image and a
 * pro team image. Tapping a row stores that match in a static field of GameDetailActivity and then
 * calls the optional click listener, so the listener's code can read the chosen match from there.
 * The spinner passed in is hidden once any row binds.
 */
package com.zalrelin.RanvijaySingh46.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;
import com.zalrelin.RanvijaySingh46.models.Cricket;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CricketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    private final SpinKitView progress;
    /**
     * Entries are cast to Cricket on bind, so the list must hold only Cricket objects.
     */
    private final List<Object> list;
    /**
     * May be null, and taps then still store the match but trigger nothing else.
     */
    private final OnTopicClickListener onTopicClickListener;

    public CricketAdapter(Context context, SpinKitView progress, List<Object> list, OnTopicClickListener onTopicClickListener){
        this.context = context;
        this.progress = progress;
        this.list = list;
        this.onTopicClickListener = onTopicClickListener;
    }

    @NonNull
    @Override
    public CricketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CricketViewHolder(LayoutInflater.from(context).inflate(R.layout.match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Cricket cricket = (Cricket) list.get(position);
        CricketViewHolder cricketViewHolder = (CricketViewHolder) holder;
        // Image file names from the model are relative: a match_image_1 of "ind.png" loads from
        // APP_URL_MAIN followed by "images/ind.png".
        String path = Constant.APP_URL_MAIN + "images/";

        cricketViewHolder.team1.setText(cricket.getMatch_teamA());
        cricketViewHolder.team2.setText(cricket.getMatch_teamB());
        // The logo drawable shows while the image loads, and fit() sizes the image to the view
        // once it has been laid out.
        Picasso.get().load(path + cricket.getMatch_image_1()).placeholder(R.drawable.logo).fit().into(cricketViewHolder.image1);
        Picasso.get().load(path + cricket.getMatch_image_2()).placeholder(R.drawable.logo).fit().into(cricketViewHolder.image2);
        cricketViewHolder.txtSeries.setText(cricket.getMatch_name());
        cricketViewHolder.txtDate.setText(cricket.getMatch_date());
        cricketViewHolder.txtPlace.setText(cricket.getMatch_place());
        cricketViewHolder.txtStatus.setText(cricket.getMatch_status());
        // Each status icon goes at the right end of its TextView: the "not" drawable when the
        // field is an empty string, and "yes" otherwise. equals is called on the field, so it must
        // not be null. Both branches set the icon, so a recycled row never keeps the previous
        // match's icon.
        if (cricket.getMatch_detail().equals("")){
            cricketViewHolder.pre.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not, 0);
        }else {
            cricketViewHolder.pre.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yes, 0);
        }

        if (cricket.getMatch_image().equals("")){
            cricketViewHolder.ptm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not, 0);
        }else {
            cricketViewHolder.ptm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yes, 0);
        }

        if (cricket.getMatch_image_p().equals("")){
            cricketViewHolder.ftm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not, 0);
        }else {
            cricketViewHolder.ftm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yes, 0);
        }

        cricketViewHolder.itemView.setOnClickListener(view -> {
            // Set before the listener runs, so whatever the listener opens finds this row's match.
            GameDetailActivity.cricket = cricket;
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

    /**
     * Callback with no arguments; the selected match travels through GameDetailActivity.cricket
     * instead.
     */
    public interface OnTopicClickListener {
        void onTopicClick();
    }

    private static class CricketViewHolder extends RecyclerView.ViewHolder {
        private final TextView team1;
        private final TextView team2;
        private final TextView txtDate;
        private final TextView txtPlace;
        private final TextView txtStatus;
        private final TextView txtSeries;
        private final ImageView image1;
        private final ImageView image2;
        private final TextView pre;
        private final TextView ptm;
        private final TextView ftm;

        CricketViewHolder(View view){
            super(view);
            team1 = view.findViewById(R.id.txtTeam1);
            team2 = view.findViewById(R.id.txtTeam2);
            txtDate = view.findViewById(R.id.txtDate);
            txtPlace = view.findViewById(R.id.txtPlace);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtSeries = view.findViewById(R.id.txtSeries);
            image1 = view.findViewById(R.id.imgTeam1);
            image2 = view.findViewById(R.id.imgTeam2);
            pre = view.findViewById(R.id.pre);
            ptm = view.findViewById(R.id.ptm);
            ftm = view.findViewById(R.id.ftm);
        }
    }
}
