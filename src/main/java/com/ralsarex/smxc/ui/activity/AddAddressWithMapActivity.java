/*
 * Lets the user confirm the app's current location on a map and add a street. onCreate shows the
 * location's address and adds the map fragment, which reports through MapCallback when it is
 * ready; onMapReady then marks the location. confirm() reads the location again, joins it with the
 * typed street and returns the result to the caller.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.callback.MapCallback;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.fragment.SimpleMapFragment;

/**
 * A map of the app's location and a street field. Confirming returns "data_object": an AddressVO
 * (without id) of the location's codes and coordinates and the typed street.
 */
public class AddAddressWithMapActivity extends HuijiaActivity implements MapCallback {

    /**
     * Added to R.id.fl_map in onCreate. It calls onMapReady back once the map can take markers.
     */
    private SimpleMapFragment mapFragment = new SimpleMapFragment();
    private EditText et_street;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_with_map);
        et_street = (EditText) findViewById(R.id.et_street);
        ((TextView) findViewById(R.id.tv_location)).setText(HuijiaApplication.getInstance().getLocation().getAddress());
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // commit() runs later, not at once, so the marker is placed in onMapReady instead of here.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_map, mapFragment).commit();
    }

    @Override
    public void onMapReady() {
        Location location = HuijiaApplication.getInstance().getLocation();
        MapMarker marker = new MapMarker();
        marker.latLng = new LatLng(location.getLatitude(), location.getLongitude());
        marker.id = "当前位置";
        mapFragment.addMarker(marker, true);
    }

    private void confirm() {
        // Read when the user confirms, so the returned address matches the location at that
        // moment, not when the screen opened.
        Location location = HuijiaApplication.getInstance().getLocation();
        AddressVO address = new AddressVO();
        address.setAddress(location.getAddress());
        address.setCityCode(location.getCityCode());
        address.setAreaCode(location.getAreaCode());
        address.setProvinceCode(location.getProvinceCode());
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());
        // The street is taken as typed: not trimmed, and possibly empty.
        address.setStreet(et_street.getText().toString());
        Intent data = new Intent();
        data.putExtra("data_object", address);
        // RESULT_OK is set only here. Leaving with back returns RESULT_CANCELED and no data.
        setResult(RESULT_OK, data);
        finish();
    }
}
