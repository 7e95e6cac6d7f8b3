// Stand-in for the Ktor copy inside an identity SDK (not served): a is the parameter renderer of
// HttpAuthHeader.Parameterized.render(encoding), giving name=value with the value encoded as asked.
package de.authada.mobile.io.ktor.http.auth;

import de.authada.mobile.io.ktor.http.HeaderValueParam;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpAuthHeader {
    public static class Parameterized extends HttpAuthHeader {
        public static String a(Parameterized header, HeaderValueEncoding encoding, HeaderValueParam param) {
            String value = param.value;
            String quoted = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
            switch (encoding) {
                case QUOTED_ALWAYS:
                    value = quoted;
                    break;
                case URI_ENCODE:
                    value = URLEncoder.encode(value, StandardCharsets.UTF_8);
                    break;
                default:
                    if (!value.matches("[A-Za-z0-9!#$%&'*+.^_`|~-]+")) value = quoted;
            }
            return param.name + "=" + value;
        }
    }
}
