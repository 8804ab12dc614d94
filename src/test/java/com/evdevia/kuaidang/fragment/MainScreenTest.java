/*
 * Exercises MainActivity's bottom tabs and the fragments they place in main_fragment_container.
 * Each test starts with the stored cookie abc123 so that web pages can carry it. Helpers run the
 * main looper before reading the current fragment, click a tab by position, and remove the active
 * network. Two shared assertions check that a page loaded its https URL with the kd cookie set for
 * it and none for plain http, and that links and Back stay inside the web view.
 */
package com.evdevia.kuaidang.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evdevia.kuaidang.R;
import com.evdevia.kuaidang.activity.LoginActivity;
import com.evdevia.kuaidang.activity.MainActivity;
import com.evdevia.kuaidang.prefs.SharedPrefs;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 5 to 10: the main screen's tabs and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity activity;

    @Before
    public void open() {
        // Stored before setup, since the page assertions expect kd=abc123.
        SharedPrefs.putValue(RuntimeEnvironment.getApplication(), "cookie", "abc123");
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private Fragment shown() {
        // Fragment transactions commit on the main looper, so it runs first, or the previous
        // fragment would still be found.
        ShadowLooper.idleMainLooper();
        return activity.getFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private void tab(int index) {
        ((RadioGroup) activity.findViewById(R.id.main_bottom_rg)).getChildAt(index).performClick();
    }

    private void noNetwork() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static void assertPageWithCookie(WebView webView, String url) {
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("kd=abc123", CookieManager.getInstance().getCookie(url));
        // Over TLS only: no file access for the page's script, no cookie on plain http.
        assertFalse(webView.getSettings().getAllowFileAccess());
        assertNull(CookieManager.getInstance().getCookie(url.replace("https:", "http:")));
    }

    /** Links stay in the web view, and Back steps back through its history. */
    private static void assertLinksAndBack(WebView webView, String first) {
        String link = "http://m.appraise.example/detail/7";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        // The host's web view loads nothing and keeps no history: record the two pages in it.
        shadowOf(webView).pushEntryToHistory(first);
        shadowOf(webView).pushEntryToHistory(link);
        // The host's web view hands no keys to its listener: call the one the fragment set.
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With two history entries, Back goes to the first page and is consumed; the second Back
        // finds no earlier entry and returns false, leaving the key to the host.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(first, webView.getUrl());
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void tabsShowTheirFragments() {
        assertTrue(shown() instanceof AppraisalFragment);
        tab(1);
        assertTrue(shown() instanceof AppraisalListFragment);
        tab(2);
        assertTrue(shown() instanceof SettingFragment);
        tab(0);
        assertTrue(shown() instanceof AppraisalFragment);
    }

    @Test
    public void galleryFollowsSelection() {
        AppraisalFragment fragment = (AppraisalFragment) shown();
        TextView name = activity.findViewById(R.id.tv_name);
        assertEquals("奢包鉴定", name.getText().toString());
        fragment.gallery.setSelection(1);
        // The 100 ms of looper time lets posted work from the selection run before the index, name
        // and colors are read.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, fragment.selectedIndex);
        assertEquals("名表鉴定", name.getText().toString());
        // With index 1 selected, the right indicator turns black, the left turns light gray, and
        // the selected image is laid out wider than the others.
        int black = activity.getResources().getColor(R.color.colorBlack);
        assertEquals(black, ((ColorDrawable) fragment.rightView.getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.color_lightgray),
                ((ColorDrawable) fragment.leftView.getBackground()).getColor());
        View selected = fragment.gallery.getSelectedView().findViewById(R.id.image);
        View other = fragment.gallery.getChildAt(0).findViewById(R.id.image);
        assertTrue(selected.getLayoutParams().width > other.getLayoutParams().width);
    }

    @Test
    public void startAppraisalOpensBagOrWatchPage() {
        activity.findViewById(R.id.bt_start_appraisal).performClick();
        StartAppraisalFragment bag = (StartAppraisalFragment) shown();
        assertTrue(SharedPrefs.getBoolean(activity, "is_bag_or_watch"));
        assertPageWithCookie(bag.webView, "https://m.appraise.example/j/index/2");
        assertLinksAndBack(bag.webView, "https://m.appraise.example/j/index/2");

        // Popping the back stack returns to AppraisalFragment, so the same button can be clicked
        // again.
        activity.getFragmentManager().popBackStack();
        AppraisalFragment appraisal = (AppraisalFragment) shown();
        // Setting the index directly skips the gallery; with index 1 the start button stores false
        // and opens index/3 instead of the bag page index/2 that index 0 opened.
        appraisal.selectedIndex = 1;
        activity.findViewById(R.id.bt_start_appraisal).performClick();
        StartAppraisalFragment watch = (StartAppraisalFragment) shown();
        assertFalse(SharedPrefs.getBoolean(activity, "is_bag_or_watch"));
        assertPageWithCookie(watch.webView, "https://m.appraise.example/j/index/3");
    }

    @Test
    public void filePickerResultReachesThePage() {
        activity.findViewById(R.id.bt_start_appraisal).performClick();
        StartAppraisalFragment fragment = (StartAppraisalFragment) shown();
        Uri[][] received = new Uri[1][];
        // The chrome client is called directly with a lambda as the page's callback; null params
        // are passed since the chooser never reads them.
        shadowOf(fragment.webView).getWebChromeClient()
                .onShowFileChooser(fragment.webView, uris -> received[0] = uris, null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());

        Uri one = Uri.parse("content://images/1");
        Uri two = Uri.parse("content://images/2");
        Intent result = new Intent();
        // A multi-pick result arrives as ClipData with one item per image, and both Uris must
        // reach the page in order.
        result.setClipData(new ClipData("images", new String[] {"image/*"}, new ClipData.Item(one)));
        result.getClipData().addItem(new ClipData.Item(two));
        // Request code 2 matches the one the chooser started the picker with.
        fragment.onActivityResult(2, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[] {one, two}, received[0]);
        // The fragment drops the callback after answering.
        assertNull(fragment.filePathCallback);

        shadowOf(fragment.webView).getWebChromeClient()
                .onShowFileChooser(fragment.webView, uris -> received[0] = uris, null);
        // A cancel with no data still calls back, passing null, which overwrites the earlier
        // array.
        fragment.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertNull(received[0]);
    }

    @Test
    public void appraisalListShowsOrdersWithCookie() {
        tab(1);
        AppraisalListFragment fragment = (AppraisalListFragment) shown();
        assertPageWithCookie(fragment.webView, "https://m.appraise.example/order?type=2");
        assertLinksAndBack(fragment.webView, "https://m.appraise.example/order?type=2");
    }

    @Test
    public void settingOpensServiceAndAbout() {
        tab(2);
        shown();
        // The service page must likewise load over https with file access off.
        activity.findViewById(R.id.rl_custom).performClick();
        assertTrue(shown() instanceof CustomServiceFragment);
        WebView chat = activity.findViewById(R.id.webview_custom_service);
        assertTrue(shadowOf(chat).getLastLoadedUrl().startsWith("https:"));
        assertFalse(chat.getSettings().getAllowFileAccess());
        activity.getFragmentManager().popBackStack();
        shown();
        activity.findViewById(R.id.rl_about).performClick();
        assertTrue(shown() instanceof AboutFragment);
        // The about page hides the bottom tab bar.
        assertEquals(View.GONE, activity.findViewById(R.id.main_bottom_rg).getVisibility());
    }

    @Test
    public void noNetworkShowsToastInsteadOfPage() {
        noNetwork();
        activity.findViewById(R.id.bt_start_appraisal).performClick();
        // With no network, the start button leaves AppraisalFragment in place and only shows a
        // toast; the service row likewise stays on SettingFragment.
        assertTrue(shown() instanceof AppraisalFragment);
        assertEquals("没有网络，亲!", ShadowToast.getTextOfLatestToast());
        tab(2);
        shown();
        activity.findViewById(R.id.rl_custom).performClick();
        assertTrue(shown() instanceof SettingFragment);
        // Exactly two toasts, one per blocked action, and none from switching tabs.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void exitDialogCancelsOrLogsOut() {
        tab(2);
        shown();
        activity.findViewById(R.id.bt_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and keeps the cookie; confirm clears the cookie to empty, opens
        // LoginActivity and finishes MainActivity.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("abc123", SharedPrefs.getString(activity, "cookie"));

        activity.findViewById(R.id.bt_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        assertEquals("", SharedPrefs.getString(activity, "cookie"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPopsFragmentOrClosesScreen() {
        tab(2);
        shown();
        activity.findViewById(R.id.rl_about).performClick();
        AboutFragment about = (AboutFragment) shown();
        // Each fragment's back button pops one level, and with nothing left to pop,
        // SettingFragment's back button finishes the activity.
        about.backButton.performClick();
        assertTrue(shown() instanceof SettingFragment);
        assertFalse(activity.isFinishing());
        ((SettingFragment) shown()).backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
