/*
 * Checks that converting a JSON object to a map turns nested objects into nested maps and every
 * other value, the boolean and the number included, into its string form.
 */
package app.json.request;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonRequestsTest {

    @Test
    public void nestedObjectsBecomeMapsAndOtherValuesStrings() throws Exception {
        JSONObject json = new JSONObject("{\"name\":\"lamp\",\"on\":true,\"meta\":{\"room\":\"kitchen\",\"index\":2}}");

        Map<String, Object> map = JsonRequests.toMap(json);

        assertEquals("lamp", map.get("name"));
        assertEquals("true", map.get("on"));
        // The nested object comes back as a map of its own, converted by the same rules.
        Map<?, ?> meta = (Map<?, ?>) map.get("meta");
        assertEquals("kitchen", meta.get("room"));
        assertEquals("2", meta.get("index"));
    }
}
