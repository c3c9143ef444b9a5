/*
 * Process-wide state reached through the static getInstance. getInstance is set in onCreate and is
 * null before that. The user and the profile live only in memory and are lost with the process,
 * and isLoggedIn looks at the user alone, not the profile. The location is read once from the
 * "huijia" preferences as JSON, else from the default city. setLocation updates both the field and
 * the stored copy.
 */
package com.ralsarex.huijia;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.bean.UserVO;

/**
 * Holds the signed-in user, the current location (kept in SharedPreferences) and the server time.
 */
public class HuijiaApplication extends Application {

    private static final String PREFS = "huijia";

    /**
     * Used until a location is stored: city 320800 at plain coordinates of that city.
     */
    private static final String DEFAULT_LOCATION =
            "{\"cityCode\":\"320800\",\"cityName\":\"淮安市\",\"latitude\":33.6104,\"longitude\":119.0153}";

    private static HuijiaApplication instance;

    private User user;

    private UserVO userVO;

    private Location location;

    private String nowDate;

    public static HuijiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Not named getUser: Context.getUser() (a UserHandle) would clash.
     */
    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Stores only the profile and leaves the user as it was, so isLoggedIn does not change.
     */
    public void setUser(UserVO userVO) {
        setUserVO(userVO);
    }

    public void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }

    public UserVO getUserVO() {
        return userVO;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    /**
     * The stored location, else the default city.
     */
    public Location getLocation() {
        // Cached after the first read, so after that only setLocation changes what this returns.
        if (location == null) {
            String json = getSharedPreferences(PREFS, MODE_PRIVATE).getString("location", null);
            // TextUtils.isEmpty covers both a missing key (null) and an empty stored string, and
            // either one gives the default city.
            location = new Gson().fromJson(TextUtils.isEmpty(json) ? DEFAULT_LOCATION : json,
                    Location.class);
        }
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        // The field is set first, so getLocation sees the new value before apply has finished
        // writing to disk.
        editor.putString("location", new Gson().toJson(location)).apply();
    }

    public Location getCurrentCity() {
        return getLocation();
    }

    /**
     * 服务器时间
     */
    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }
}
