// Stand-in for the Maps SDK (needs Google Play services on a device): a fragment that shows a plain map area
// and hands its GoogleMap to callers once its view is made.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private static final String OPTIONS = "MapOptions";
    private GoogleMap map;
    private FrameLayout mapView;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(OPTIONS, options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new FrameLayout(inflater.getContext());
        mapView.setBackgroundColor(Color.parseColor("#CFE3C8"));
        if (map != null) map.setView(mapView);
        return mapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Callers that asked before the view existed get the map after the fragment's transaction, as a map loads.
        List<OnMapReadyCallback> waiting = new ArrayList<>(pending);
        pending.clear();
        view.post(() -> {
            for (OnMapReadyCallback callback : waiting) getMapAsync(callback);
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getContext() == null) {
            pending.add(callback);
            return;
        }
        if (map == null) {
            GoogleMapOptions options = getArguments() == null ? null : getArguments().getParcelable(OPTIONS);
            map = new GoogleMap(mapView(), options);
        }
        callback.onMapReady(map);
    }

    private FrameLayout mapView() {
        if (mapView == null) mapView = new FrameLayout(requireContext());
        return mapView;
    }
}
