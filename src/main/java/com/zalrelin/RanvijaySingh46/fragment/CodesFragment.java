/*
 * Shows the contest codes for the match held in the static GameDetailActivity.cricket.
 * onCreateView inflates the layout, wires the add button to open MyBottomSheetDialog, sets up the
 * list and calls loadCodes. loadCodes fetches a JSON array with Volley, turns each object into a
 * Code and hands the list and the progress bar to ContestCodeAdapter. onDestroyView uses the queue
 * that loadCodes creates, so loadCodes must run before the view is torn down.
 */
package com.zalrelin.RanvijaySingh46.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.MyBottomSheetDialog;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;
import com.zalrelin.RanvijaySingh46.adapter.ContestCodeAdapter;
import com.zalrelin.RanvijaySingh46.models.Code;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CodesFragment extends Fragment {

    /**
     * Rebuilt on every loadCodes call and passed as is to ContestCodeAdapter.
     */
    private List<Object> codeList;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView txt_no_codes_available;
    /**
     * A new queue is made per loadCodes call and kept here so that onDestroyView can cancel and
     * stop it.
     */
    private RequestQueue requestQueue;

    public CodesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_codes, container, false);

        View add_contest_btn = v.findViewById(R.id.add_your_contest_btn);
        add_contest_btn.setOnClickListener(view -> {
            MyBottomSheetDialog mySheetDialog = new MyBottomSheetDialog();
            mySheetDialog.show(requireActivity().getSupportFragmentManager(), "My Bottom Sheet Dialog");
        });

        txt_no_codes_available = v.findViewById(R.id.txt_no_codes_available);
        progressBar = v.findViewById(R.id.progressBar);

        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        loadCodes();

        return v;
    }

    private void loadCodes() {

        // GameDetailActivity.cricket must already be set when this view is made; for an id of 7
        // the query ends in c_id=7.
        String url = Constant.APP_URL_MAIN + "api.php?contest=true&c_id=" + GameDetailActivity.cricket.getId();

        codeList = new ArrayList<>();

        // Volley delivers both callbacks on the main thread, so views and toasts can be touched
        // directly inside them.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, array -> {

            // An empty array counts as no contests, and the progress bar is hidden here. On
            // success the bar is handed to the adapter instead.
            if (array.length()>0){

                for (int i = 0; i < array.length(); i++) {

                    try {

                        JSONObject jsonObject = array.getJSONObject(i);

                        // getString throws JSONException for a missing key; that object is then
                        // skipped with a toast, and the loop goes on with the next one.
                        String id = jsonObject.getString("id");
                        String matchId = jsonObject.getString("matchid");
                        String appName = jsonObject.getString("appname");
                        String code = jsonObject.getString("code");
                        String fees = jsonObject.getString("fees");
                        String winning = jsonObject.getString("winning");
                        String totalTeam = jsonObject.getString("totalteam");
                        String totalWin = jsonObject.getString("totalwin");

                        // Code takes fees before code, which differs from the order the values are
                        // read in above.
                        Code mCode = new Code(id, matchId, appName, fees, code, winning, totalTeam, totalWin);
                        codeList.add(mCode);

                    } catch (JSONException e) {
                        Toast.makeText(getContext(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }

                    ContestCodeAdapter adapter = new ContestCodeAdapter(getContext(), progressBar, codeList);
                    recyclerView.setAdapter(adapter);

                }
            }else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "No Contest Found", Toast.LENGTH_SHORT).show();
            }


        }, error -> {
            // Network and parse errors end here, and the list stays without an adapter.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
        });
        requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Drops an answer still on its way, which would otherwise reach this view and context after
     * they are gone, and ends the queue's threads. The next view loads the codes again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }
}
