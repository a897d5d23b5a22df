/*
 * Collects six contest fields in a bottom sheet and posts them, with the current match's id, to
 * the server's add_contest endpoint. A submit is refused while any field is blank after trimming.
 * On success the sheet toasts and closes itself. On failure it toasts and stays open, so the typed
 * values remain for another try. The Volley queue lives exactly as long as the sheet's view: it is
 * built in onCreateView and cancelled and stopped in onDestroyView.
 */
package com.zalrelin.RanvijaySingh46;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A form that sends a contest for the match held in GameDetailActivity.cricket to the server.
 */
public class MyBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and torn down in onDestroyView, so it exists only while the view does.
     */
    private RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_add_contest, container, false);
        // A new queue is made each time the view is made, because onDestroyView stops the previous
        // one and a stopped queue sends nothing.
        requestQueue = Volley.newRequestQueue(requireContext());

        // Form field name -> the box that fills it.
        Map<String, EditText> fields = new HashMap<>();
        fields.put("appname", v.findViewById(R.id.appName));
        fields.put("code", v.findViewById(R.id.contestCode));
        fields.put("fees", v.findViewById(R.id.entryFees));
        fields.put("winning", v.findViewById(R.id.winningAmount));
        fields.put("totalteam", v.findViewById(R.id.totalTeams));
        fields.put("totalwin", v.findViewById(R.id.totalWinners));

        v.findViewById(R.id.submit).setOnClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, EditText> field : fields.entrySet()) {
                String value = field.getValue().getText().toString().trim();
                // The first blank box found ends the whole submit, and nothing is posted. HashMap
                // order is unspecified, so it is not fixed which blank box is met first, but the
                // outcome is the same.
                if (value.isEmpty()) {
                    Toast.makeText(getContext(), "Please fill in every field", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.put(field.getKey(), value);
            }
            // matchid is not typed by the user; it is the id (not match_id) of the match held
            // statically by the detail screen, so that screen must have set it before this sheet
            // opens.
            params.put("matchid", GameDetailActivity.cricket.getId());
            addContest(params);
        });

        return v;
    }

    private void addContest(Map<String, String> params) {
        String url = Constant.APP_URL_MAIN + "api.php?add_contest=true";
        // The reply body is never read: any successful response counts as added. getParams below
        // supplies the form-encoded POST body from the map built on submit.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Toast.makeText(getContext(), "Contest Added", Toast.LENGTH_SHORT).show();
            // Dismissing removes the sheet, which destroys its view and so runs onDestroyView on
            // the queue.
            dismiss();
        }, error -> Toast.makeText(getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Drops an answer that comes after the sheet is closed, when there is no context left to
     * toast with, and ends the queue's threads.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }
}
