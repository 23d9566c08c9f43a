// Stand-in for com.mbientlab.metawear.builder.RouteComponent (MetaWear Android API 3.x, not
// served): stream() hands the producer's data to a subscriber.
package com.mbientlab.metawear.builder;

import com.mbientlab.metawear.Subscriber;

public interface RouteComponent {
    RouteComponent stream(Subscriber subscriber);
}
