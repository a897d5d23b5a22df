/*
 * Fetches a JSON array of football matches with Volley, turns each object into a Cricket model and
 * hands the list to CricketAdapter along with the spinner and a tap listener. Alongside the fetch
 * it preloads an interstitial ad into mInterstitialAd, which the load callback sets and the
 * failure paths clear. A tap shows that ad when one is ready, and the detail screen then opens
 * from the ad's dismiss or show-failure callback; with no ad ready, the tap opens the detail
 * screen at once. Each onCreateView makes a new request queue, and onDestroyView cancels and stops
 * it.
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
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;
import com.zalrelin.RanvijaySingh46.adapter.CricketAdapter;
import com.zalrelin.RanvijaySingh46.models.Cricket;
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

public class FootballFragment extends Fragment {

    /**
     * Only a successful load sets this, and a load or show failure sets it back to null. The tap
     * listener reads it to choose between showing the ad and navigating directly.
     */
    private InterstitialAd mInterstitialAd;
    private SpinKitView progress;
    private RecyclerView recyclerView;
    /**
     * Holds Cricket items typed as Object. Each non-empty response replaces it with a new list
     * rather than adding to the old one.
     */
    private List<Object> mRecyclerViewItems;
    /**
     * Set by loadCricketData on every onCreateView, so onDestroyView always finds the queue of the
     * current view.
     */
    private RequestQueue requestQueue;

    // Shows the interstitial if one is ready, otherwise opens the match detail directly
    private final CricketAdapter.OnTopicClickListener onTopicClickListener = () -> {
        // The same condition guards LoadInterstitial, so when ads are off no ad is ever loaded and
        // every tap takes the direct branch.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
            if (mInterstitialAd != null) {
                // show() opens nothing by itself. GameDetailActivity is started later by the
                // FullScreenContentCallback, after the ad is dismissed or fails to show. None of
                // the Intents here carries extras.
                mInterstitialAd.show(requireActivity());
            } else {
                requireContext().startActivity(new Intent(getContext(), GameDetailActivity.class));
            }
        } else {
            requireContext().startActivity(new Intent(getContext(), GameDetailActivity.class));

        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_football, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        progress = view.findViewById(R.id.progress);


        // Both calls only start asynchronous work, so the view is returned at once, and the ad and
        // the list each arrive whenever their callbacks run.
        LoadInterstitial();

        loadCricketData();

        return view;
    }


    private void loadCricketData() {
        // The query parameter selects which matches the server returns. The path is appended
        // directly, so APP_URL_MAIN must end with a slash.
        String URL = Constant.APP_URL_MAIN + "api.php?match=12";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, response -> {
            // An empty array takes the else branch, which hides the spinner and leaves the
            // recycler without an adapter.
            if (response.length() > 0) {
                mRecyclerViewItems = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // getString throws JSONException when a key is missing. The catch below
                        // then skips only that item and the loop goes on. For example, with 5
                        // objects where the third lacks match_winner, the list gets 4 matches and
                        // one toast appears.
                        String id = jsonObject.getString("id");
                        String match_id = jsonObject.getString("match_id");
                        String match_type = jsonObject.getString("match_type");
                        String match_name = jsonObject.getString("match_name");
                        String match_status = jsonObject.getString("match_status");
                        String match_date = jsonObject.getString("match_date");
                        String match_image = jsonObject.getString("match_image");
                        String match_image_p = jsonObject.getString("match_image_p");
                        String match_image_one = jsonObject.getString("match_image_one");
                        String match_image_two = jsonObject.getString("match_image_two");
                        String match_teamA = jsonObject.getString("match_teamA");
                        String match_teamB = jsonObject.getString("match_teamB");
                        String match_place = jsonObject.getString("match_place");
                        String match_time = jsonObject.getString("match_time");
                        String match_quiz = jsonObject.getString("match_quiz");
                        String match_winner = jsonObject.getString("match_winner");
                        String match_detail = jsonObject.getString("match_detail");

                        // The arguments follow the constructor's parameter order, not the order
                        // the fields are read in: status comes before the teams, and match_name
                        // goes last.
                        Cricket cricket = new Cricket(id,
                                match_id,
                                match_type,
                                match_status,
                                match_teamA, match_teamB,
                                match_date, match_time,
                                match_place, match_image,
                                match_image_p, match_image_one,
                                match_image_two, match_quiz,
                                match_winner, match_detail, match_name
                        );

                        mRecyclerViewItems.add(cricket);
                    } catch (JSONException e) {
                        // One toast appears for each bad item, so several bad items give several
                        // toasts.
                        Toast.makeText(requireActivity(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }

                }
                // The spinner goes to the adapter instead of being hidden here. On this path the
                // fragment never hides it itself.
                CricketAdapter adapter = new CricketAdapter(requireContext(), progress, mRecyclerViewItems, onTopicClickListener);
                recyclerView.setAdapter(adapter);
            } else {
                // Only this branch and the error listener hide the spinner in this class.
                progress.setVisibility(View.GONE);
                Toast.makeText(getContext(), "No Football Match Found", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // The error listener runs for network failures, error status codes, and bodies that do
            // not parse as a JSON array.
            progress.setVisibility(View.GONE);
            Toast.makeText(requireContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
        });

        // A new request queue is created on every call, and stopped with the view.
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
        // Stopping comes after cancelling, so no queued request is left to start before the
        // threads end.
        requestQueue.stop();
    }

    private void LoadInterstitial() {
        // When the flag is off or the id is empty, no load starts and mInterstitialAd stays null.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(requireContext(), Constant.INTERTIAL_ADS_ID, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // From this point a tap shows the ad. Before it, taps navigate
                            // directly.
                            mInterstitialAd = interstitialAd;
                            // Navigation after an ad lives in this callback, so both ways an ad
                            // can end lead to GameDetailActivity.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // The failed ad is dropped for a new one, and a failure to
                                    // show still navigates, so the tap is not lost.
                                    mInterstitialAd = null;
                                    LoadInterstitial();
                                    requireContext().startActivity(new Intent(requireContext(), GameDetailActivity.class));
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Nothing is left to reload or open from once this fragment
                                    // is gone.
                                    if (!isAdded()) return;
                                    // The next ad starts loading before the detail screen opens,
                                    // so one can be ready when the user comes back and taps again.
                                    // mInterstitialAd is replaced only when that load succeeds.
                                    LoadInterstitial();
                                    requireContext().startActivity(new Intent(requireContext(), GameDetailActivity.class));
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Clearing the field makes taps navigate directly until a later load
                            // succeeds.
                            mInterstitialAd = null;
                            // This retries at once, with no delay or limit, for as long as loads
                            // keep failing and this fragment is there.
                            if (isAdded()) LoadInterstitial();
                        }
                    }
            );
        }
    }


}
