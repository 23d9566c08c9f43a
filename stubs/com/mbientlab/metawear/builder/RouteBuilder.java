// Stand-in for com.mbientlab.metawear.builder.RouteBuilder (MetaWear Android API 3.x, not served).
package com.mbientlab.metawear.builder;

public interface RouteBuilder {
    void configure(RouteComponent source);
}
