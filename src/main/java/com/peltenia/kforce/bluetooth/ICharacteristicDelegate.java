/*
 * Contract for writing command bytes to a characteristic and observing its notified bytes.
 */
package com.peltenia.kforce.bluetooth;

import rx.Observable;

public interface ICharacteristicDelegate {
    void write(byte[] command);
    void write(byte command);

    Observable<Byte> getNotificationSubject();
}
