/*
 * Lists cricket matches fetched from the server and, when ads are on, puts an interstitial ad in
 * front of the move to the match detail screen. onCreateView starts an ad load and a Volley
 * request. The response becomes Cricket objects for CricketAdapter, which calls
 * onTopicClickListener when a row is tapped. That listener shows a loaded ad if there is one and
 * otherwise opens GameDetailActivity at once. When an ad is shown, the ad's dismiss or failure
 * callback opens the detail screen and starts loading the next ad. mInterstitialAd is the state
 * shared by the load callbacks and the click listener.
 */
package com.zalrelin.RanvijaySingh46.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class CricketFragment extends Fragment {

    private RecyclerView recyclerView;
    private SpinKitView progress;
    /**
     * Null until a load succeeds, and set back to null when a load or a show fails.
     */
    private InterstitialAd mInterstitialAd;
    private List<Object> mRecyclerViewItems;
    private RequestQueue requestQueue;


    public CricketFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_cricket, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        progress = v.findViewById(R.id.progress);

        // The ad load starts before the list request so that an ad may be ready by the first tap;
        // either one may finish first.
        LoadInterstitial();
        loadCricketData();
        return v;
    }

    /**
     * Three conditions decide the path: ads turned on, a non-empty ad id and a loaded ad. Only
     * when all three hold is the ad shown, and the detail screen then opens from its
     * FullScreenContentCallback. In every other case the detail screen opens at once.
     */
    private final CricketAdapter.OnTopicClickListener onTopicClickListener = new CricketAdapter.OnTopicClickListener() {
        @Override
        public void onTopicClick() {
            if (Constant.adShown) {
                if (!Constant.INTERTIAL_ADS_ID.equals("")) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(requireActivity());
                    } else {
                        Intent intent = new Intent(requireActivity(), GameDetailActivity.class);
                        requireContext().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(requireActivity(), GameDetailActivity.class);
                    requireContext().startActivity(intent);
                }
            } else {
                Intent intent = new Intent(requireActivity(), GameDetailActivity.class);
                requireContext().startActivity(intent);
            }
        }
    };

    private void loadCricketData() {

        String url = Constant.APP_URL_MAIN + "api.php?match=11";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, array -> {

            // A non-empty array replaces the item list; an empty one only hides the spinner and
            // shows a toast, and no adapter is set.
            if (array.length() > 0) {

                mRecyclerViewItems = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {

                    try {
                        JSONObject jsonObject = array.getJSONObject(i);

                        // Every key is required: a missing one throws JSONException, that object
                        // is skipped with a toast, and the rest are still parsed.
                        String id = jsonObject.getString("id");
                        String matchId = jsonObject.getString("match_id");
                        String type = jsonObject.getString("match_type");
                        // The match_name value is passed last to Cricket.
                        String matchName = jsonObject.getString("match_name");
                        String status = jsonObject.getString("match_status");
                        String date = jsonObject.getString("match_date");
                        String image = jsonObject.getString("match_image");
                        String img_p = jsonObject.getString("match_image_p");
                        String image1 = jsonObject.getString("match_image_one");
                        String image2 = jsonObject.getString("match_image_two");
                        String teamA = jsonObject.getString("match_teamA");
                        String teamB = jsonObject.getString("match_teamB");
                        String matchPlace = jsonObject.getString("match_place");
                        String matchTime = jsonObject.getString("match_time");
                        String matchQuiz = jsonObject.getString("match_quiz");
                        String matchWinner = jsonObject.getString("match_winner");
                        String matchDetail = jsonObject.getString("match_detail");

                        // The constructor takes its arguments in its own order rather than the
                        // order they are read: status comes before the teams, and match time
                        // before place.
                        Cricket cricket = new Cricket(id, matchId, type, status, teamA, teamB, date, matchTime, matchPlace, image, img_p, image1, image2, matchQuiz, matchWinner, matchDetail, matchName);

                        mRecyclerViewItems.add(cricket);

                    } catch (JSONException e) {
                        Toast.makeText(getContext(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }
                }
                // The adapter is built once after the loop; the spinner is not hidden here but
                // handed to CricketAdapter along with the list.
                CricketAdapter adapter = new CricketAdapter(getContext(), progress, mRecyclerViewItems, onTopicClickListener);
                recyclerView.setAdapter(adapter);
            } else {
                progress.setVisibility(View.GONE);
                Toast.makeText(getContext(), "No Cricket Match Found", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Reached on a network or parse failure; no adapter is set, so the list stays empty.
            progress.setVisibility(View.GONE);
            Toast.makeText(getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
        });

        // A fresh queue per call, kept in the field so that onDestroyView can cancel its requests
        // and stop it.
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
        requestQueue.stop();
    }

    /**
     * Does nothing when ads are off or no ad id is set, which leaves mInterstitialAd null so that
     * taps navigate directly. Otherwise each successful load replaces mInterstitialAd and attaches
     * the callback that navigates after the ad.
     */
    private void LoadInterstitial() {
        if (Constant.adShown) {
            if (!Constant.INTERTIAL_ADS_ID.equals("")) {

                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(requireContext(), Constant.INTERTIAL_ADS_ID, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);

                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                // An ad that failed to show is not tried again: a new one is
                                // requested, and the user still reaches the detail screen.
                                mInterstitialAd = null;
                                LoadInterstitial();
                                Intent intent = new Intent(requireContext(), GameDetailActivity.class);
                                requireContext().startActivity(intent);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Nothing is left to reload or open from once this fragment is
                                // gone.
                                if (!isAdded()) return;
                                // An interstitial ad can be shown only once, so a new one is
                                // requested before the detail screen opens.
                                LoadInterstitial();
                                Intent intent = new Intent(requireContext(), GameDetailActivity.class);
                                requireContext().startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Cleared so that taps fall back to direct navigation. A new load is
                        // started straight away, while this fragment is still there.
                        mInterstitialAd = null;
                        if (isAdded()) LoadInterstitial();
                    }
                });
            }
        }
    }
}
