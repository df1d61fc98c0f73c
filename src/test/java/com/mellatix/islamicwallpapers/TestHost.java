/*
 * Each test builds one host before it runs and stops it afterwards. The constructor starts an HTTP
 * server on a free local port and resets the process-wide state a screen reads: the PrefManager
 * instance, the image list, the page index, the base URL and the token, so nothing carries over
 * from an earlier test. Paths ending in .png get a fixed image file; every other request has its
 * body recorded and is answered with the current body and status, which tests change before
 * opening a screen. run and waitFor step the main looper with short real sleeps so work on other
 * threads can post its results.
 */
package com.mellatix.islamicwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;

import com.mellatix.islamicwallpapers.utilsfile.AdManager;
import com.mellatix.islamicwallpapers.utilsfile.PrefManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support: a small wallpaper service on 127.0.0.1 that AdManager points at, recording the form
 * bodies it receives; the main looper run while other threads work; the process-wide state reset.
 */
public final class TestHost {
    /**
     * The server thread appends while the test thread reads, hence a thread-safe list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Tests set status and body before the next fetch; they apply only to non-.png requests.
     */
    public int status = 200;
    public String body;
    private final HttpServer server;

    public TestHost() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        // By default the server lists three wallpapers.
        body = listing(3);
        PrefManager.Companion.setInstance(null);
        AdManager.INSTANCE.getImageList().clear();
        AdManager.INSTANCE.setPageIndex(0);
        // Must follow server.start, since the URL includes the port the server was given.
        AdManager.INSTANCE.setBaseUrl(url(""));
        AdManager.INSTANCE.setSecureToken("test-token");
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    public String listing(int count) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // listing(2) gives
            // {"data":[{"id":"1","image":"…/1.png"},{"id":"2","image":"…/2.png"}]}, each image URL
            // pointing back at this server.
            data.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"image\":\"").append(url(i + ".png")).append("\"}");
        }
        return "{\"data\":[" + data + "]}";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        int code = 200;
        // Every .png gets the same file whatever number is asked for, and is not recorded, so
        // requests holds only data fetches.
        if (exchange.getRequestURI().getPath().endsWith(".png")) {
            out = Files.readAllBytes(Paths.get("stubs/server/images/Muslim/1.png"));
        } else {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            out = body.getBytes(StandardCharsets.UTF_8);
            code = status;
        }
        exchange.sendResponseHeaders(code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    public static void run(long millis) {
        // idleFor advances the looper clock and runs whatever falls due; the real sleep then gives
        // server and loader threads time to post results for the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void waitFor(BooleanSupplier done) {
        // At most 250 rounds, about 25 s of looper time; on timeout it returns without failing and
        // leaves the caller's assertions to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            run(100);
        }
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("WALLPAPER", 0);
    }

    /** The dialog still showing with this title (null for an untitled one), or null. */
    public static Dialog showing(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            CharSequence shown = shadowOf(dialog).getTitle();
            // A null title matches a dialog whose title is null or empty; otherwise the text must
            // match exactly.
            if (dialog.isShowing() && (title == null ? shown == null || shown.length() == 0 : title.contentEquals(shown))) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps a button of the alert dialog showing with this title. */
    public static void tap(String title, int button) {
        ((AlertDialog) showing(title)).getButton(button).performClick();
        run(0);
    }
}
