// Stand-in for the Maps SDK (needs Google Play services on a device): a fragment that shows a plain map area
// and hands its GoogleMap to callers at once.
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
        mapView().setBackgroundColor(Color.parseColor("#CFE3C8"));
        return mapView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (OnMapReadyCallback callback : pending) getMapAsync(callback);
        pending.clear();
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
