/*
 * Loads a JSON array of news items with Volley, builds News models from them and hands the list to
 * NewsAdapter together with the spinner and a tap listener. Alongside the fetch it preloads an
 * interstitial into mInterstitialAd. A tap shows that ad if one is ready, and NewsActivity opens
 * after the ad is dismissed or fails to show. With no ad, the tap opens NewsActivity directly.
 * Each onCreateView creates a new request queue, and onDestroyView cancels and stops it.
 */
package com.zalrelin.RanvijaySingh46.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.activities.NewsActivity;
import com.zalrelin.RanvijaySingh46.adapter.NewsAdapter;
import com.zalrelin.RanvijaySingh46.models.News;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class NewsFragment extends Fragment {

    /**
     * Set on a successful load and cleared on a load or show failure. The tap listener reads it to
     * decide whether to show the ad.
     */
    private InterstitialAd mInterstitialAd;
    private SpinKitView progress;
    private RecyclerView recyclerView;
    /**
     * loadNewsData sets this on every onCreateView, before onDestroyView can use it.
     */
    private List<Object> mRecyclerViewItems;
    private RequestQueue requestQueue;
    // Shows the interstitial if one is ready, otherwise opens the news detail directly
    private final NewsAdapter.OnTopicClickListener onTopicClickListener = () -> {
        // This matches the guard in LoadInterstitial, so with ads off no ad is ever loaded and
        // every tap opens NewsActivity directly.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
            if (mInterstitialAd != null) {
                // show() does not navigate. NewsActivity is started from the
                // FullScreenContentCallback once the ad closes or fails to show. None of the
                // Intents here carries extras.
                mInterstitialAd.show(requireActivity());
            } else {
                requireContext().startActivity(new Intent(getContext(), NewsActivity.class));
            }
        } else {
            requireContext().startActivity(new Intent(getContext(), NewsActivity.class));
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        progress = view.findViewById(R.id.progress);

        LoadInterstitial();

        loadNewsData();

        return view;
    }


    private void loadNewsData() {
        // The path is appended directly, so APP_URL_MAIN must end with a slash.
        String URL = Constant.APP_URL_MAIN + "api.php?news=true";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, response -> {
            // An empty array hides the spinner and shows a toast, and no adapter is set.
            if (response.length() > 0) {
                mRecyclerViewItems = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // A missing key makes getString throw. Only that item is skipped, with one
                        // toast, and the loop continues. For example, 4 objects with one lacking
                        // "thumb" give 3 items.
                        String id = jsonObject.getString("id");
                        String title = jsonObject.getString("title");
                        String thumb = jsonObject.getString("thumb");
                        String detail = jsonObject.getString("detail");
                        String date = jsonObject.getString("date");

                        // Here the fields are passed in the same order they are read.
                        News news = new News(id,
                                title,
                                thumb,
                                detail,
                                date
                        );

                        mRecyclerViewItems.add(news);
                    } catch (JSONException e) {
                        Toast.makeText(getContext(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }

                }
                // The spinner goes to the adapter. On this path the fragment never hides it
                // itself.
                NewsAdapter adapter = new NewsAdapter(getContext(), progress, mRecyclerViewItems, onTopicClickListener);
                recyclerView.setAdapter(adapter);
            } else {
                progress.setVisibility(View.GONE);
                Toast.makeText(getContext(), "No News Found", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // The error listener covers network failures, error status codes and bodies that are
            // not a JSON array.
            progress.setVisibility(View.GONE);
            Toast.makeText(getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
        });

        // A new queue is made on each call, and onDestroyView stops it with the view.
        requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Drops an answer still on its way, which would otherwise reach this view and context after
     * they are gone, and ends the queue's threads. The next view loads the list again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.cancelAll(request -> true);
        // Stopping comes after cancelling, so no queued request starts before the threads end.
        requestQueue.stop();
    }

    private void LoadInterstitial() {
        // When this condition is false, no load starts and mInterstitialAd stays null.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(requireContext(), Constant.INTERTIAL_ADS_ID, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // From this point taps show the ad instead of opening NewsActivity
                            // directly.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // A failed ad is dropped for a new one.
                                    mInterstitialAd = null;
                                    // A failure to show still opens NewsActivity, so the tap is
                                    // not lost.
                                    LoadInterstitial();
                                    requireContext().startActivity(new Intent(requireContext(), NewsActivity.class));
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Nothing is left to reload or open from once this fragment
                                    // is gone.
                                    if (!isAdded()) return;
                                    // The next ad starts loading before NewsActivity opens, so one
                                    // can be ready for a later tap. The field changes only when
                                    // that load succeeds.
                                    LoadInterstitial();
                                    requireContext().startActivity(new Intent(requireContext(), NewsActivity.class));
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // While this is null, taps open NewsActivity directly.
                            mInterstitialAd = null;
                            // This retries immediately, with no limit, while loads keep failing
                            // and this fragment is there.
                            if (isAdded()) LoadInterstitial();
                        }
                    }
            );
        }
    }


}
