// Stand-in for the Ktor copy inside an identity SDK (not served): how an auth header parameter value is written.
package de.authada.mobile.io.ktor.http.auth;

public enum HeaderValueEncoding {
    QUOTED_WHEN_REQUIRED, QUOTED_ALWAYS, URI_ENCODE
}
