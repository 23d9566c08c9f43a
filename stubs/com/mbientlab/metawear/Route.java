// Stand-in for com.mbientlab.metawear.Route (MetaWear Android API 3.x, not served): a data route
// created by DataProducer.addRouteAsync.
package com.mbientlab.metawear;

public interface Route {
    void remove();
}
