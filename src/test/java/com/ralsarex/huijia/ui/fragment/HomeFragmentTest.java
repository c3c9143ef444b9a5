/*
 * Drives the main activity's home fragment against a shared stub backend seeded from sample reply
 * files, checking what the home shows, which requests a refresh makes, and how menu versions, the
 * cache, failures and city switches decide what reloads. setUp waits out calls left by earlier
 * classes, clears the stub and the cache, copies the samples into the stub's folder, stubs the
 * version reply and signs a user in. start builds the activity, waits until every home section has
 * content and drains the requests, so later checks see only new ones. asked waits for all calls
 * and reduces paths to menu types, and tearDown waits again before destroying the activity.
 */
package com.ralsarex.huijia.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsarex.framework.cache.CacheManager;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.TestHuijiaApplication;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.ui.activity.MainActivity;
import com.ralsarex.huijia.ui.home.HomeMenuPresenter;
import com.ralsarex.huijia.ui.home.HomePagePresenter2;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.smxc.ui.activity.OrderFragment;
import com.ralsarex.smxc.ui.activity.ProductActivity;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final BackendStub server = BackendStub.shared();
    /**
     * A version reply template: the two placeholders fill menu1Version and menu4Version, and every
     * other version stays at 1.
     */
    private static final String VERSION = "{\"menu1Version\":\"%s\",\"menu2Version\":\"1\","
            + "\"menu3Version\":\"1\",\"menu4Version\":\"%s\",\"menu5Version\":\"1\","
            + "\"menu6Version\":\"1\",\"urlVersion\":\"1\"}";
    /**
     * Assigned by start or directly by a test; tearDown always destroys it, so every test must
     * build the activity or tearDown throws a NullPointerException.
     */
    private ActivityController<MainActivity> controller;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // A home left by an earlier test class may still be answered and fill the cache.
        TestHuijiaApplication.awaitCallsAnswered();
        server.clear();
        // Clearing both the stub and the cache means each test begins with no stored menus or
        // versions, so the first start loads everything.
        CacheManager.getInstance().clear();
        // The README's sample data answers everything the home asks at start.
        Path sample = Paths.get("stubs/sample");
        // Files.walk returns a Stream; casting its iterator method reference to Iterable lets the
        // for-each loop consume it, and only regular files are copied.
        for (Path p : (Iterable<Path>) Files.walk(sample)::iterator) {
            if (Files.isRegularFile(p)) {
                // The path relative to stubs/sample is kept, so each reply sits at the same
                // relative place inside the stub's own folder.
                File to = new File(server.folder(), sample.relativize(p).toString());
                to.getParentFile().mkdirs();
                Files.copy(p, to.toPath());
            }
        }
        // All menu versions start at 1.
        version("1", "1");
        // Signed in, so the home also asks for the user info.
        User user = new User();
        user.setUserId("u1");
        HuijiaApplication.getInstance().setUser(user);
    }

    @After
    public void tearDown() {
        // The presenters a test attaches to the fragment outlive it: their replies must come in
        // while the fragment is alive, not in the next test.
        TestHuijiaApplication.awaitCallsAnswered();
        controller.destroy();
    }

    private void version(String menu1, String menu4) {
        // For example, version("2", "1") gives menu1Version 2 and menu4Version 1, with all others
        // at 1.
        server.respond("a/menuVersion", String.format(VERSION, menu1, menu4));
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The home is fragment 0 of the support fragment manager, the first page the activity
        // adds.
        home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The home fills from many separate replies, so the condition names every section; the
        // test continues only once the whole page is drawn, never from a half-filled state.
        Wait.until(() -> count(R.id.ll_home_floors) == 3 && count(R.id.gm_home_menu_81) > 0
                && count(R.id.ll_home_advisory) == 2 && count(R.id.gm_home_vip_menu) > 0
                && !text(R.id.tv_home_status).isEmpty() && !text(R.id.tv_home_user).isEmpty()
                && count(R.id.gm_home_menu_11) > 0 && count(R.id.gm_home_menu_12) > 0
                && count(R.id.gm_home_menu_13) > 0 && count(R.id.gm_home_menu_14) > 0
                && count(R.id.gm_home_menu_15) > 0 && count(R.id.ll_home_promotions) > 0
                && !text(R.id.tv_home_unread).isEmpty() && !text(R.id.tv_home_weather).isEmpty()
                && !text(R.id.tv_home_coupon).isEmpty());
        // Calls can still be pending after the views fill, so waiting and then draining leaves the
        // request log empty for the test body.
        TestHuijiaApplication.awaitCallsAnswered();
        server.takeRequests();
    }

    private View view(int id) {
        // Lookups search only the fragment's view tree, so an id that also exists on another tab
        // resolves to the home's view.
        return home.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int count(int id) {
        return ((ViewGroup) view(id)).getChildCount();
    }

    /** The menu types and other paths asked since the last call, once every call is answered. */
    private Set<String> asked() {
        TestHuijiaApplication.awaitCallsAnswered();
        Set<String> paths = new TreeSet<>();
        for (BackendStub.Request r : server.takeRequests()) {
            // Menu requests keep only their type once the prefix is stripped, so /a/menu/v6.0.0/14
            // becomes 14 while other paths stay whole; the TreeSet removes duplicates and sorts by
            // string, which puts paths starting with / before digits, as in the expected lists.
            paths.add(r.path.replace("/a/menu/v6.0.0/", ""));
        }
        return paths;
    }

    private String firstMenuTitle(int id) {
        // Assumes the first child of the menu grid is a row whose first child holds tv_menu_title;
        // an empty grid makes this throw.
        ViewGroup line = (ViewGroup) ((ViewGroup) view(id)).getChildAt(0);
        return ((TextView) line.getChildAt(0).findViewById(R.id.tv_menu_title)).getText().toString();
    }

    @Test
    public void startShowsThreeTabsAndTheHomeFilledFromTheServer() {
        start();
        MainActivity main = controller.get();
        assertEquals("首页", ((TextView) main.findViewById(R.id.tab_home)).getText());
        assertEquals("订单", ((TextView) main.findViewById(R.id.tab_order)).getText());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tab_my)).getText());

        // The expected texts come from the sample reply files copied in setUp.
        assertEquals("淮安市", text(R.id.tv_home_city));
        assertEquals("上门洗车", firstMenuTitle(R.id.gm_home_menu_11));
        assertEquals("洗车卡", firstMenuTitle(R.id.gm_home_menu_12));
        assertEquals("春季养护", firstMenuTitle(R.id.gm_home_menu_13));
        assertEquals("新人专享", firstMenuTitle(R.id.gm_home_menu_14));
        assertEquals("分享拿现金", firstMenuTitle(R.id.gm_home_menu_15));
        assertEquals("洗车小知识", firstMenuTitle(R.id.gm_home_menu_81));
        assertEquals("会员洗车8折", firstMenuTitle(R.id.gm_home_vip_menu));
        assertEquals("消息 3", text(R.id.tv_home_unread));
        assertEquals("多云 18~26℃", text(R.id.tv_home_weather));
        assertEquals("您好，小王", text(R.id.tv_home_user));
        assertEquals("本城市已开通上门洗车", text(R.id.tv_home_service_available));
        assertTrue(text(R.id.tv_home_status).startsWith("当前位置可上门服务"));
        assertEquals("每日签到领洗车券", text(R.id.tv_home_coupon));
        assertEquals(View.VISIBLE, view(R.id.tv_home_coupon).getVisibility());
        assertEquals("楼层：上门洗车", ((TextView) ((ViewGroup) view(R.id.ll_home_floors)).getChildAt(0)).getText());

        // A promotion opens the product screen for that product.
        TextView promotion = (TextView) ((ViewGroup) view(R.id.ll_home_promotions)).getChildAt(0);
        // contains is used because the promotion line carries more text than the product name.
        assertTrue(promotion.getText().toString().contains("标准洗车（五座轿车）"));
        promotion.performClick();
        // getNextStartedActivity removes the intent it returns, so each recorded start is read
        // only once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p1001", ((ProductVO) intent.getSerializableExtra("product_vo")).getProductId());

        // The tabs switch pages by hide/show.
        main.findViewById(R.id.tab_order).performClick();
        // The page switch runs on the main looper, so it is idled before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the second fragment added, which is the order page.
        OrderFragment orders = (OrderFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(home.isHidden());
        assertFalse(orders.isHidden());
        main.findViewById(R.id.tab_my).performClick();
        main.findViewById(R.id.tab_home).performClick();
        // The my and home tabs are clicked back to back with a single idle afterwards, so only the
        // final state is checked; the my page has been added at index 2 by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(orders.isHidden());
        assertFalse(home.isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().get(2) instanceof MyFragment);
    }

    @Test
    public void menuVersionsDecideWhichMenusReload() {
        start();
        // Same versions and a full cache: only the versions are asked.
        home.onRefresh();
        // With unchanged versions and a full cache, only the version request and the two paths
        // asked on every refresh are left after filtering.
        assertEquals("[/a/floorMenu, /a/menuVersion, /a/urlConfig]", filter(asked()));

        // A changed version 14 reloads menus 14 and 15.
        version("1", "2");
        home.onRefresh();
        assertEquals("[/a/floorMenu, /a/menuVersion, /a/urlConfig, 14, 15]", filter(asked()));

        // A cached menu 11 without rows reloads every menu and the promotions.
        CacheManager.getInstance().put("11", new Gson().fromJson("{\"rows\":[]}", AppMenuVO.class));
        home.onRefresh();
        // An empty rows array makes menu 11 count as missing, which brings every menu, including
        // 81, and the rebate products back into the requests.
        assertEquals("[/a/floorMenu, /a/menuVersion, /a/rebateProducts, /a/urlConfig, 11, 12, 13, "
                + "14, 15, 81]", filter(asked()));

        // A failed menu drops the stored versions, so the next check reloads everything.
        server.respond("a/menu/v6.0.0/13", 500, "{\"code\":\"500\",\"message\":\"菜单加载失败\"}");
        // Removing menu 13 from the cache makes the refresh request it, and the stub answers that
        // request with status 500.
        CacheManager.getInstance().remove("13");
        home.onRefresh();
        assertTrue(asked().contains("13"));
        // With the stored versions gone, the next check has nothing to compare against and reloads
        // everything.
        assertNull(CacheManager.getInstance().getObject("menu_version"));
    }

    /** Leaves out the requests that every refresh makes apart from the menus. */
    private String filter(Set<String> paths) {
        // These paths are dropped because they appear on every refresh whatever the versions say,
        // which keeps the expected lists down to the menu decisions.
        paths.removeIf(p -> p.startsWith("/v/") || p.equals("/a/user/checkAddress")
                || p.equals("/a/weather") || p.equals("/a/vipMenu") || p.equals("/a/memberAdvisory"));
        return paths.toString();
    }

    @Test
    public void refreshEndsWhenEveryCountedRequestAnswersOrAfter8000ms() {
        start();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view(R.id.home_refresh_layout);
        ((ViewGroup) view(R.id.gm_home_menu_81)).removeAllViews();
        HomeMenuPresenter presenter = new HomeMenuPresenter();
        // A second presenter attached to the same fragment draws into the home's views; its
        // replies must arrive before tearDown destroys the activity, which is why tearDown waits.
        presenter.attachView(home);
        // No stored versions: the version request, six menus and the promotions are counted.
        CacheManager.getInstance().clear();
        layout.setRefreshing(true);
        presenter.startRefresh();
        // With the cache cleared, the version request and then every menu are fetched, and the
        // indicator stops once all counted requests have been answered.
        presenter.loadMenuVersion();
        Wait.until(() -> !layout.isRefreshing());
        assertTrue(count(R.id.gm_home_menu_81) > 0);

        // Without answers to wait for, the refresh ends 8000 ms after it started.
        layout.setRefreshing(true);
        presenter.startRefresh();
        // Robolectric's paused looper runs delayed tasks only as virtual time advances: at 7990 ms
        // the 8000 ms limit has not passed, and 20 ms more brings the clock to 8010 ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7990));
        assertTrue(layout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void floorsReloadUnlessVersionMatchesAndCachedAndFailureShowsCache() {
        start();
        HomePagePresenter2 presenter = new HomePagePresenter2();
        presenter.attachView(home);
        presenter.refreshMenu();
        // The version matches and start cached the floors, so refreshMenu skips the floor request.
        assertFalse(asked().contains("/a/floorMenu"));

        CacheManager.getInstance().remove("home_floor_menu");
        // Without the cached floors the request is made even though the version matches.
        presenter.refreshMenu();
        assertTrue(asked().contains("/a/floorMenu"));

        version("2", "1");
        // A changed menu1Version brings the floor request back as well.
        presenter.refreshMenu();
        assertTrue(asked().contains("/a/floorMenu"));

        server.respond("a/floorMenu", 500, "{\"code\":\"500\",\"message\":\"楼层加载失败\"}");
        ((ViewGroup) view(R.id.ll_home_floors)).removeAllViews();
        presenter.loadFloorMenu();
        // The views were emptied and the reply fails, so the test expects the three floors to come
        // back from the cache.
        Wait.until(() -> count(R.id.ll_home_floors) == 3);
    }

    @Test
    public void serviceAreaAnsweringFailShowsUnavailable() {
        // Stubbed before start so that the check made while loading receives the fail result; the
        // status text joins a fixed prefix with the reply's message.
        server.respond("a/user/checkAddress", "{\"result\":\"fail\",\"message\":\"超出服务范围\"}");
        start();
        assertEquals("当前位置暂不在服务区域：超出服务范围", text(R.id.tv_home_status));
    }

    @Test
    public void anEmptyUserReplyLeavesTheGreetingEmpty() {
        // A literal null body; start cannot be used here because it waits for a non-empty
        // greeting.
        server.respond("v/user/info", "null");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        Wait.until(() -> !text(R.id.tv_home_weather).isEmpty());
        // The weather text shows that loading is under way, and waiting for every call makes sure
        // the user reply was handled before the greeting is read.
        TestHuijiaApplication.awaitCallsAnswered();
        assertEquals("", text(R.id.tv_home_user));
    }

    @Test
    public void switchingToAListedCitySucceedsAndToAnUnlistedOneFails() {
        start();
        // The my tab is opened first so that its page exists and can reload its own menu when the
        // city changes, which the check for 21 relies on.
        controller.get().findViewById(R.id.tab_my).performClick();
        view(R.id.tv_home_city).performClick();
        // The city dialog appears asynchronously, so the test waits for it before reading its
        // list.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, list.getCount());
        // Drains the requests so that asked later reports only what the switch caused.
        server.takeRequests();
        // Picks position 1 of the two listed cities.
        list.performItemClick(null, 1, 1);
        Wait.until(() -> text(R.id.tv_home_city).equals("南京市"));
        assertEquals("320100", HuijiaApplication.getInstance().getLocation().getCityCode());
        // The home reloads for the new city, and the profile tab reloads its menu on the event.
        Set<String> paths = asked();
        assertTrue(paths.contains("11"));
        assertTrue(paths.contains("21"));

        HomeMenuPresenter presenter = new HomeMenuPresenter();
        presenter.attachView(home);
        Location unlisted = new Location();
        unlisted.setCityCode("110100");
        // The unlisted code 110100 is refused with a toast, and the stored location keeps 320100.
        presenter.switchCity(unlisted);
        Wait.until(() -> "该城市暂未开通服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("320100", HuijiaApplication.getInstance().getLocation().getCityCode());
        // With the cities cached and the view gone, an unlisted city changes nothing.
        CacheManager.getInstance().put("smxc_city", new ArrayList<>(Arrays.asList(
                new Gson().fromJson("[{cityId:'320100'}]", CityBean[].class))));
        presenter.detachView();
        // detachView has left the presenter without a view.
        presenter.switchCity(unlisted);
        assertEquals("320100", HuijiaApplication.getInstance().getLocation().getCityCode());
    }

    @Test
    public void signingInFromMyTabShowsTheGreetingAndTheDefaultCarWithoutAPull() {
        // setUp signs a user in, so this test clears it to start signed out; the cast selects the
        // setUser(User) overload for the null.
        HuijiaApplication.getInstance().setUser((User) null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        main.findViewById(R.id.tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The my page is the second fragment added, right after the home, because it is the first
        // tab opened.
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().get(1);
        my.getView().findViewById(R.id.layout_user_info).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        // The login screen is built from the intent the my page started, so it receives the same
        // extras.
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) signIn.findViewById(R.id.et_login_phone)).setText("13800000000");
        signIn.findViewById(R.id.btn_login).performClick();
        TextView car = my.getView().findViewById(R.id.tv_car_num);
        // Both the home greeting and the my page car update without any refresh call from the
        // test, which shows that the sign-in reaches both pages.
        Wait.until(() -> "您好，小王".equals(text(R.id.tv_home_user)) && "苏H12345".contentEquals(car.getText()));
        assertEquals(View.GONE, my.getView().findViewById(R.id.tv_add_car).getVisibility());
    }
}
