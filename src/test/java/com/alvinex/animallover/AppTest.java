package com.alvinex.animallover;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import interstitial.InterstitialDownloader;

/**
 * The app against a content server whose list has 70 pictures and that answers 503 while down.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest implements HttpHandler {
    /**
     * Static because the server's handler is a separate instance from each test; reset after every
     * test.
     */
    static boolean down;

    @BeforeClass
    public static void serve() throws IOException {
        // Started once for the class and never stopped; port 8080 must be free.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", new AppTest());
        server.start();
    }

    @After
    public void up() {
        down = false;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Every path except the list returns the same PNG, so pictures and banners are all that
        // image.
        byte[] body = Files.readAllBytes(Paths.get("stubs/server/lion.png"));
        if (exchange.getRequestURI().getPath().equals("/images.txt")) {
            String list = "";
            // Names p1.png to p70.png, which the app turns into 77 page items.
            for (int i = 1; i <= 70; i++) {
                list += "p" + i + ".png\n";
            }
            body = list.getBytes();
        }
        // The body goes out even with 503, so only the status tells the app it failed.
        exchange.sendResponseHeaders(down ? 503 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Each step runs 100 ms of main-looper time, then sleeps 20 ms real time so background loads
     * can post back; settle(2000) is 20 steps.
     */
    static void settle(int millis) throws InterruptedException {
        for (int i = 0; i < millis; i += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Builds the activity the last one started, with its intent, so extras such as INDEX arrive.
     */
    static ActivityController<? extends Activity> next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    static MainActivity main() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle(2000);
        return activity;
    }

    /**
     * Cell is a child index, which equals the position while the grid is unscrolled.
     */
    static PagerActivity openPager(MainActivity main, int cell) throws Exception {
        ((GridView) main.findViewById(R.id.grid)).getChildAt(cell).performClick();
        PagerActivity pager = (PagerActivity) next(main).get();
        settle(500);
        return pager;
    }

    @Test
    public void gridShowsPicturesOrTheDialog() throws Exception {
        // The first launch fails and must show the dialog.
        down = true;
        main();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        assertFalse(dialog.isShowing());
        down = false;
        MainActivity activity = main();
        GridView grid = activity.findViewById(R.id.grid);
        // 60 of the 77 items until the grid is scrolled.
        assertEquals(60, grid.getAdapter().getCount());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.delayedView.getVisibility());
        assertEquals(1, openPager(activity, 1).currentIndex);
        grid.setSelection(59);
        settle(500);
        assertEquals(77, grid.getAdapter().getCount());
        activity.findViewById(R.id.downloads).performClick();
        assertTrue(next(activity).get() instanceof DownloadGrid);
    }

    @Test
    public void pagerSwipesThroughPicturesAndAdPages() throws Exception {
        PagerActivity activity = openPager(main(), 8);
        assertEquals("9 / 77", activity.topControls.getText().toString());
        ViewPager pager = activity.findViewById(R.id.pager);
        // Item 10 is the first marker, right after p1 to p10.
        pager.setCurrentItem(10);
        settle(1000);
        assertEquals(View.GONE, activity.topControls.getVisibility());
        ImageView banner = activity.findViewById(R.id.banner_ad);
        assertEquals(64, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());
        assertEquals(1, activity.app.bannerIndex);
        pager.setCurrentItem(11);
        assertEquals(View.VISIBLE, activity.bottomControls.getVisibility());
        assertEquals("12 / 77", activity.topControls.getText().toString());
    }

    @Test
    public void downloadCopiesPictureAndTurnsButtonOff() throws Exception {
        // Cell 2 opens p3.png.
        PagerActivity activity = openPager(main(), 2);
        // The first attempt fails, and the test checks it leaves nothing listed.
        down = true;
        activity.bottomControls.performClick();
        settle(1000);
        assertTrue(activity.app.downloads.isEmpty());
        down = false;
        activity.bottomControls.performClick();
        settle(1000);
        assertTrue(activity.app.downloads.contains(new File(activity.getDir("Downloads", 0), "p3.png")));
        assertFalse(activity.bottomControls.isEnabled());
        assertEquals("Downloaded", activity.bottomControls.getText().toString());
    }

    @Test
    public void galleryShowsDownloadsAndViewerHidesOverlays() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.downloads).performClick();
        ActivityController<? extends Activity> controller = next(main);
        DownloadGrid grid = (DownloadGrid) controller.get();
        settle(1500);
        assertEquals(View.VISIBLE, grid.emptyView.getVisibility());
        assertEquals(View.VISIBLE, grid.delayedView.getVisibility());
        // Downloaded while the grid is paused; the resume must bring it in.
        openPager(main, 4).bottomControls.performClick();
        settle(500);
        controller.pause().resume();
        settle(500);
        assertEquals(1, grid.gridView.getChildCount());
        View cell = grid.gridView.getChildAt(0);
        assertEquals(View.GONE, cell.findViewById(R.id.progress).getVisibility());

        cell.performClick();
        DownloadImageActivity viewer = (DownloadImageActivity) next(grid).get();
        settle(2000);
        assertEquals(View.VISIBLE, viewer.overlayView.getVisibility());
        settle(2000);
        assertEquals(View.GONE, viewer.overlayView.getVisibility());
        assertEquals(View.GONE, viewer.bannerView.getVisibility());
        cell.performClick();
        viewer = (DownloadImageActivity) next(grid).get();
        settle(500);
        // Clicking the loaded image hides the overlay before the timer would.
        viewer.findViewById(R.id.image).performClick();
        settle(1000);
        assertEquals(View.GONE, viewer.overlayView.getVisibility());
    }

    @Test
    public void bannersAreDownloadedOnce() throws Exception {
        JA app = JA.getInstance();
        settle(1000);
        File dir = app.getDir("Interstitial", 0);
        assertEquals(Arrays.asList(dir + "/banner1.png", dir + "/banner2.png"), app.interstitialPaths);
        // With the server down, banner2.png is kept because it is already on disk, and
        // ../outside.png is not.
        down = true;
        app.interstitialPaths.clear();
        new InterstitialDownloader(app, new ArrayList<>(Arrays.asList("../outside.png", "banner2.png")))
                .execute(new String[0]);
        settle(500);
        assertEquals(Arrays.asList(dir + "/banner2.png"), app.interstitialPaths);
    }

    @Test
    public void backShowsInterstitialOncePerMinute() throws Exception {
        PagerActivity pager = openPager(main(), 0);
        // The stubbed interstitial closes at once, so back finishes the pager right away.
        pager.onBackPressed();
        assertTrue(pager.isFinishing());
        assertFalse(pager.app.canShowAd);
        // Main-looper time only; no real minute passes.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(pager.app.canShowAd);
    }

    @Test
    public void decryptsWhatWasEncryptedAndRefusesTheRest() throws Exception {
        // The text is three Base64 fields joined by ']': the salt twice, since the IV here equals
        // the 16-byte salt, then the ciphertext.
        byte[] salt = "0123456789abcdef".getBytes();
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec("secret".toCharArray(), salt, 1000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(salt));
        String part = Base64.getEncoder().encodeToString(salt) + "]";
        String text = part + part + Base64.getEncoder().encodeToString(cipher.doFinal("Hello".getBytes()));
        assertEquals("Hello", PasswordDecrypter.decrypt("secret", text));
        try {
            // Malformed input must throw IllegalArgumentException.
            PasswordDecrypter.decrypt("secret", "abc]def");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            PasswordDecrypter.decrypt("wrong", text);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
