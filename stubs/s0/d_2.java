// Stand-in for the analytics SDK's app event (reached as s0.d_2, renamed; not served under this
// name): its name (f) and parameters.
package s0;

import java.util.Map;

public final class d_2 {
    private final String name;
    private final Map<String, Object> parameters;

    public d_2(String name, Map<String, Object> parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    public String f() {
        return name;
    }
}
