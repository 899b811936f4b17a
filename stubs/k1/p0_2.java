// Stand-in (see JsonUtils): the strings of a JSON array, in order.
package k1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class p0_2 {
    private p0_2() {
    }

    public static List<String> m(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
