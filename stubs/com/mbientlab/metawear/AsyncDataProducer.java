// Stand-in for com.mbientlab.metawear.AsyncDataProducer (MetaWear Android API 3.x, not served): a
// producer that streams while started.
package com.mbientlab.metawear;

public interface AsyncDataProducer extends DataProducer {
    void start();

    void stop();
}
