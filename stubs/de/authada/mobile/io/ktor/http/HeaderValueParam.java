// Stand-in for the Ktor copy inside an identity SDK (not served): one name=value parameter of a header.
package de.authada.mobile.io.ktor.http;

public final class HeaderValueParam {
    public final String name;
    public final String value;

    public HeaderValueParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
