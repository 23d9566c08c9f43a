// Stand-in for com.mbientlab.metawear.DataProducer (MetaWear Android API 3.x, not served).
package com.mbientlab.metawear;

import com.mbientlab.metawear.builder.RouteBuilder;

import bolts.Task;

public interface DataProducer {
    Task<Route> addRouteAsync(RouteBuilder builder);
}
