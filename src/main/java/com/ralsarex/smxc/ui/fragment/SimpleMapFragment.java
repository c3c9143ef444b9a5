/*
 * Shows an AMap 2D map whose camera starts on the application's stored location at zoom 13, with
 * the my-location icon styled and the built-in controls and gestures turned off. The MapView comes
 * from fragment_map through the view binder. The fragment forwards the view-created, resume,
 * pause, destroy-view and save-state events to it. Once the map is set up in onViewCreated, a host
 * that implements MapCallback gets onMapReady. Only after that may it call addMarker, which needs
 * aMap. Marker icons are layouts inflated here and turned into bitmaps.
 */
package com.ralsarex.smxc.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.ui.callback.MapCallback;
import com.ralsarex.huijia.ui.base.HuijiaFragment;

/**
 * 简单地图Fragment
 */

public class SimpleMapFragment extends HuijiaFragment {
    /**
     * Set in onViewCreated, so it is null until then; addMarker and applyMapStyle depend on it.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Package-private so the view binder can assign it and clear it to null.
     */
    @Bind(R.id.map_view)
    MapView map_view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView must get onCreate with the saved state before getMap or any other call on
        // it.
        map_view.onCreate(savedInstanceState);
        aMap = map_view.getMap();  //获取amap对象
        Location location = HuijiaApplication.getInstance().getLocation();
        // Camera target is the stored latitude and longitude at zoom level 13; getLocation must
        // return a non-null Location here or this line throws.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
        // Fetched before applyMapStyle, which writes to uiSettings.
        uiSettings = aMap.getUiSettings();
        applyMapStyle();
        // Runs last, after the map is styled, so the host can safely call addMarker from
        // onMapReady.
        if (null != host && host instanceof MapCallback) {
            ((MapCallback) host).onMapReady();
        }
    }

    /**
     * 地图样式
     */
    private void applyMapStyle() {
        //定位图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The call passes false, so the icon is the location_car drawable.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(createLocationMarker(false)));
        // Transparent stroke, zero stroke width and a fill with alpha 0 leave the accuracy circle
        // invisible around the icon.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        //初始化UiSetting
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        // Turns off every gesture, so the user cannot pan, zoom or rotate the map.
        uiSettings.setAllGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * Returns a new view on each call, inflated with no parent: true picks location_car_red, false
     * picks location_car.
     */
    private View createLocationMarker(boolean change) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_marker_location, null);
        ImageView iv_marker = (ImageView) view.findViewById(R.id.iv_marker);
        if (change) {
            iv_marker.setImageResource(R.drawable.location_car_red);
        } else {
            iv_marker.setImageResource(R.drawable.location_car);
        }
        return view;
    }

    /**
     * 添加地图Marker
     *
     * @param icon_center 是否是中心点
     */
    public com.amap.api.maps2d.model.Marker addMarker(MapMarker marker, boolean icon_center) {
        // The MapMarker must already carry a latLng; it becomes the marker position.
        MarkerOptions option = new MarkerOptions();
        option.position(marker.latLng);
        if (null == marker.view) {
            // The built view is stored back on the MapMarker, so later calls with the same object
            // reuse it instead of inflating again.
            marker.view = createMarkerView(marker.id, false);
        }
        // The view is converted to a bitmap here, so later changes to marker.view do not alter a
        // marker already added.
        option.icon(BitmapDescriptorFactory.fromView(marker.view));
        if (icon_center) {
            // Puts the icon's centre on the position; without it the SDK's default anchor is used.
            option.anchor(0.5f, 0.5f);
        }
        com.amap.api.maps2d.model.Marker addMarker = aMap.addMarker(option);
        // Attaches the caller's payload so code holding the returned Marker can read it back with
        // getObject.
        addMarker.setObject(marker.object);
        return addMarker;
    }


    /**
     * 创建Marker视图
     */
    private View createMarkerView(String tag, boolean selected) {
        // tag is shown as the marker label. The only call here passes the MapMarker id and
        // selected false, so the pin is location_blue.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_marker, null);
        TextView tv_marker = (TextView) view.findViewById(R.id.tv_marker);
        tv_marker.setText(tag);
        ImageView iv_marker = (ImageView) view.findViewById(R.id.iv_marker);
        if (selected) {
            iv_marker.setImageResource(R.drawable.location_red);
        } else {
            iv_marker.setImageResource(R.drawable.location_blue);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map resumes rendering together with the fragment.
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the map pauses with the fragment.
        map_view.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map each time the fragment's view is torn down, which releases its
        // resources even if the fragment instance itself is kept.
        map_view.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded after super so the map writes its own state into the same bundle that
        // onViewCreated later passes to map_view.onCreate.
        map_view.onSaveInstanceState(outState);
    }
}
