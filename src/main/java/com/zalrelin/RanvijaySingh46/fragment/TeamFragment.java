/*
 * Builds a vertical list of the current match's team images by handing the static
 * GameDetailActivity.cricket and the spinner to TeamImageAdapter. This class makes no network
 * request of its own.
 */
package com.zalrelin.RanvijaySingh46.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;
import com.zalrelin.RanvijaySingh46.adapter.TeamImageAdapter;
import com.github.ybq.android.spinkit.SpinKitView;


public class TeamFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);

        // The spinner is handed to the adapter and never changed here.
        SpinKitView progress = view.findViewById(R.id.progress);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The match comes from the static field as it stands when this view is created. Nothing
        // here checks it for null before passing it on.
        TeamImageAdapter teamImageAdapter = new TeamImageAdapter(getContext(), GameDetailActivity.cricket, progress);
        recyclerView.setAdapter(teamImageAdapter);

        return view;
    }
}
