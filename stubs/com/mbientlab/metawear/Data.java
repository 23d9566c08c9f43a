// Stand-in for com.mbientlab.metawear.Data (MetaWear Android API 3.x, not served): one sample
// handed to a route's subscribers.
package com.mbientlab.metawear;

public interface Data {
    <T> T value(Class<T> clazz);
}
