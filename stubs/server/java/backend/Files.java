// Part of the backend stand-in (see StandInServer): the media it serves under /files/: what the app uploaded,
// else the files in stubs/server/files.
package backend;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class Files {
    private static final Map<String, byte[]> uploaded = new HashMap<>();
    static final Path DIR = Paths.get("stubs", "server", "files");

    public static synchronized void put(String name, byte[] bytes) {
        uploaded.put(name, bytes);
    }

    static synchronized byte[] get(String name) {
        if (uploaded.containsKey(name)) {
            return uploaded.get(name);
        }
        Path p = DIR.resolve(name).normalize();
        try {
            return p.startsWith(DIR) && java.nio.file.Files.isRegularFile(p) ? java.nio.file.Files.readAllBytes(p) : null;
        } catch (IOException e) {
            return null;
        }
    }

    static String type(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".jpg")) {
            return "image/jpeg";
        }
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (path.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }
}
