/*
 * Shows contest codes as list rows, one Code per row, and lets the user copy a row's code to the
 * clipboard. The shared progress bar is hidden once any row binds, so with an empty list it stays
 * visible.
 */
package com.zalrelin.RanvijaySingh46.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.models.Code;

import java.util.List;

public class ContestCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ProgressBar progressBar;
    /**
     * Items are cast to Code in onBindViewHolder, so any other type stored here throws
     * ClassCastException at bind time.
     */
    List<Object> list;

    public ContestCodeAdapter(Context context, ProgressBar progressBar, List<Object> list) {
        this.context = context;
        this.progressBar = progressBar;
        this.list = list;
    }

    @NonNull
    @Override
    public ContestCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContestCodeViewHolder(LayoutInflater.from(context).inflate(R.layout.contest_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Code code = (Code) list.get(position);
        ContestCodeViewHolder contestCodeViewHolder = (ContestCodeViewHolder) holder;

        // The listener captures this row's Code, so a recycled holder gets a fresh listener with
        // the new code on each bind.
        contestCodeViewHolder.btn_copy.setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the app name from resources, and the clip text is the raw contest
            // code.
            ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name), code.getContest_code());
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "Code Copied", Toast.LENGTH_SHORT).show();
        });

        contestCodeViewHolder.app_name.setText(code.getApp_name());
        // The amount gets the rupee sign and a space, but the fees get it with no space: an amount
        // of 500 shows "₹ 500" and fees of 49 show "₹49".
        contestCodeViewHolder.winning_amt.setText("₹ " + code.getWinning_amount());
        contestCodeViewHolder.entry_fees.setText("₹" + code.getContest_fees());
        contestCodeViewHolder.winners.setText(code.getTotal_winner());
        contestCodeViewHolder.total_teams.setText(code.getTotal_team());
        contestCodeViewHolder.contest_code.setText(code.getContest_code());

        // Hiding the bar here makes it disappear as soon as the first row binds, not when all rows
        // are shown.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ContestCodeViewHolder extends RecyclerView.ViewHolder{

        TextView app_name, winning_amt, entry_fees, winners, total_teams, contest_code;
        Button btn_copy;

        public ContestCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            app_name = itemView.findViewById(R.id.app_name);
            winning_amt = itemView.findViewById(R.id.winning_amt);
            entry_fees = itemView.findViewById(R.id.entry_fees);
            winners = itemView.findViewById(R.id.winners);
            total_teams = itemView.findViewById(R.id.total_teams);
            contest_code = itemView.findViewById(R.id.contest_code);
            btn_copy = itemView.findViewById(R.id.btn_copy);
        }
    }
}
