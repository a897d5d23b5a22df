/*
 * Shows FAQ rows as question cards, each with an answer that stays hidden until its card is
 * tapped. Questions and answers come from two arrays matched by index.
 */
package com.zalrelin.RanvijaySingh46.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.RanvijaySingh46.R;

public class FAQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final String[] title;
    /**
     * Paired with title by index, and the row count follows title, so this array must be at least
     * as long as title.
     */
    private final String[] desc;
    public FAQAdapter(Context context, String[] title, String[] desc){
        this.context = context;
        this.title = title;
        this.desc = desc;
    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FAQViewHolder(LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FAQViewHolder faqViewHolder = (FAQViewHolder) holder;

        faqViewHolder.qus.setText(title[position]);
        faqViewHolder.ans.setText(desc[position]);
        // A reused holder starts collapsed, whatever the row it showed before.
        faqViewHolder.ans.setVisibility(View.GONE);

        // A tap shows or hides the tapped row's own answer.
        faqViewHolder.crd.setOnClickListener(view -> {
            // Visibility is read at tap time rather than kept in a flag, so the open or closed
            // state lives only in the view and resets to hidden on every rebind.
            if (faqViewHolder.ans.getVisibility() == View.GONE){
                faqViewHolder.ans.setVisibility(View.VISIBLE);
            }else {
                faqViewHolder.ans.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from title alone: 5 titles with 4 answers give 5 rows, and binding
        // row 4 throws ArrayIndexOutOfBoundsException.
        return title.length;
    }

    public static class FAQViewHolder extends RecyclerView.ViewHolder {
        CardView crd;
        TextView qus, ans;

        FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            crd = itemView.findViewById(R.id.crd);
            qus = itemView.findViewById(R.id.qus);
            ans = itemView.findViewById(R.id.ans);
        }
    }
}
