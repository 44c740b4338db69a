// Stand-in for TuSDK's JsonHelper: parses a JSON object; null when the text is not one.
package org.lasque.tusdk.core.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    public static JSONObject json(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
