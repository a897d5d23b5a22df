/*
 * Shows exactly two team-image rows for one match: row 0 holds the free team image, and row 1
 * holds the pro team image hidden behind a cover view. When the ad flag is on and an interstitial
 * id is set, the constructor starts loading an interstitial ad. Tapping row 1 shows that ad if it
 * has loaded and then reveals the pro image. Ad loading is asynchronous, so a tap before it
 * finishes reveals the image without an ad. The spinner passed in is hidden once any row binds.
 */
package com.zalrelin.RanvijaySingh46.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.models.Cricket;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;

public class TeamImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails.
     */
    private InterstitialAd mInterstitialAd;
    private final Context context;
    private final Cricket cricket;
    private final SpinKitView progress;

    public TeamImageAdapter(Context context, Cricket cricket, SpinKitView progressBar) {
        this.context = context;
        this.cricket = cricket;
        this.progress = progressBar;

        // The ad loads only when the ad flag in Constant is on and the id is not empty; the tap
        // handler checks the same condition.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, Constant.INTERTIAL_ADS_ID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mInterstitialAd = null;
                }
            });
        }
    }

    @NonNull
    @Override
    public TeamImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.team_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamImageViewHolder teamImageViewHolder = (TeamImageViewHolder) holder;
        // Position decides the content: 0 gives the free team, and any other position, here only
        // 1, gives the pro team. For teams "A" and "B" the label reads "A vs B", then a newline
        // and "Free Dream Team".
        if (position == 0) {
            String path = Constant.APP_URL_MAIN + "images/";
            teamImageViewHolder.textView.setText(cricket.getMatch_teamA() + " vs " + cricket.getMatch_teamB() + "\nFree Dream Team");
            // With an empty image name nothing is loaded, so the view keeps whatever the layout
            // sets.
            if (!cricket.getMatch_image().equals("")) {
                Picasso.get().load(path + cricket.getMatch_image()).placeholder(R.drawable.logo).fit().into(teamImageViewHolder.imageView);
            }
        } else {
            String path = Constant.APP_URL_MAIN + "images/";
            teamImageViewHolder.textView.setText(cricket.getMatch_teamA() + " vs " + cricket.getMatch_teamB() + "\nPro Dream Team");
            if (!cricket.getMatch_image_p().equals("")) {
                Picasso.get().load(path + cricket.getMatch_image_p()).placeholder(R.drawable.logo).fit().into(teamImageViewHolder.imageView);
            }

            // The pro team image stays hidden until the item is tapped
            teamImageViewHolder.imageView.setVisibility(View.GONE);
            // iView is the cover shown in place of the pro image until the tap.
            teamImageViewHolder.iView.setVisibility(View.VISIBLE);

            teamImageViewHolder.itemView.setOnClickListener(view -> {
                if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
                    if (mInterstitialAd != null) {
                        // show takes an Activity, so the context given to the constructor must be
                        // one, or this cast throws ClassCastException.
                        mInterstitialAd.show((Activity) context);
                    }
                    // The reveal runs after show and happens whether or not an ad was available.
                    teamImageViewHolder.iView.setVisibility(View.GONE);
                    teamImageViewHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    teamImageViewHolder.iView.setVisibility(View.GONE);
                    teamImageViewHolder.imageView.setVisibility(View.VISIBLE);
                }
            });
        }
        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows regardless of the match data.
        return 2;
    }

    public static class TeamImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, iView;
        TextView textView;
        LinearLayout linearLayout, innerLinearLayout;
        CardView cardView;

        TeamImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            iView = view.findViewById(R.id.iView);
            textView = view.findViewById(R.id.textView);
            linearLayout = view.findViewById(R.id.linearLayout);
            innerLinearLayout = view.findViewById(R.id.innerLinearLayout);
            cardView = view.findViewById(R.id.crd);
        }
    }
}
