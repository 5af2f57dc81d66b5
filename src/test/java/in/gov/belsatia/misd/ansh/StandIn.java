package in.gov.belsatia.misd.ansh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Serves the stand-in's files under stubs/ on R.string.WebServerURL's port; a test may override a path. */
class StandIn {
    static final File DIR = new File("stubs");
    final Map<String, byte[]> overrides = new HashMap<>();
    private HttpServer server;

    void start() throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.WebServerURL));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().replace("//", "/");
            File file = new File(DIR, path);
            byte[] body = overrides.containsKey(path) ? overrides.get(path) : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    void stop() {
        if (server != null) server.stop(0);
    }

    /** The stand-in's file, with the given text replaced, as the server or a test sends it. */
    static String read(String name, String... replacements) throws Exception {
        String text = content(new File(DIR, "ansh/" + name));
        for (int i = 0; i < replacements.length; i += 2) text = text.replace(replacements[i], replacements[i + 1]);
        return text;
    }

    /** Puts a data file into external storage, as the start-up sync leaves it. */
    static File install(String name, String... replacements) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), read(name, replacements).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static String content(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The text of the TextView with the given id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root whose text is the given one, as a user finds a button. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view under from whose text is the given one; the screen that it starts, if any. */
    static Intent click(Activity from, String text) {
        withText(from.findViewById(android.R.id.content), text).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Chooses a spinner's entry, as a user does, and lets its listener run. */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
