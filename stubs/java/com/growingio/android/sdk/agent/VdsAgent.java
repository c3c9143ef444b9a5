// Stand-in for GrowingIO's click-tracking agent (the SDK is not served); not the vendor's code.
// Written from the app's calls only: the tracking hooks do nothing, and showAsDropDown still
// shows the popup.
package com.growingio.android.sdk.agent;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position,
            long id) {
    }

    public static void showAsDropDown(PopupWindow popup, View anchor) {
        popup.showAsDropDown(anchor);
    }
}
