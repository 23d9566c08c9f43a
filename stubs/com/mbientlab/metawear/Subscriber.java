// Stand-in for com.mbientlab.metawear.Subscriber (MetaWear Android API 3.x, not served): what a
// route streams its data to.
package com.mbientlab.metawear;

public interface Subscriber {
    void apply(Data data, Object... env);
}
