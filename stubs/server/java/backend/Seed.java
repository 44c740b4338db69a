// Part of the backend stand-in (see StandInServer): the lists that nothing in the app creates (splash ad, gifts,
// music, tags, cities, hot lists), a few items each, from stubs/server/seed.json. "{server}" in a value becomes
// the server's own address, so that media URLs point at files it serves.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

public final class Seed {
    private static JsonObject all;

    /** A copy of the seed item under a name (a list or an object), sent by Gson as it stands. */
    public static synchronized JsonElement get(StandInServer server, String name) {
        if (all == null) {
            try {
                String text = new String(java.nio.file.Files.readAllBytes(Paths.get("stubs", "server", "seed.json")),
                        StandardCharsets.UTF_8).replace("{server}", server.url());
                all = new JsonParser().parse(text).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonElement e = all.get(name);
        return e == null ? null : e.deepCopy();
    }
}
